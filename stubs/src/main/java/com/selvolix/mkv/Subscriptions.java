// Part of the stand-in for the MKV Java API: not the real library (see README.md).
package com.selvolix.mkv;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * The fields each listener of a record or pattern is subscribed to.
 */
final class Subscriptions<L> {

    private final Map<L, Set<Integer>> fields = new LinkedHashMap<L, Set<Integer>>();

    synchronized void add(L listener, Collection<Integer> added) {
        Set<Integer> own = fields.get(listener);
        if (own == null) {
            own = new LinkedHashSet<Integer>();
            fields.put(listener, own);
        }
        own.addAll(added);
    }

    /**
     * Drops the given fields of the listener, or all of them when fields is null.
     */
    synchronized void remove(L listener, Collection<Integer> removed) {
        Set<Integer> own = fields.get(listener);
        if (own != null && removed != null) {
            own.removeAll(removed);
        }
        if (own != null && (removed == null || own.isEmpty())) {
            fields.remove(listener);
        }
    }

    synchronized boolean isEmpty() {
        return fields.isEmpty();
    }

    synchronized boolean has(L listener) {
        return fields.containsKey(listener);
    }

    /**
     * Whether every given field is subscribed, by the listener or (null) by anyone.
     */
    synchronized boolean covers(L listener, int[] wanted, int size) {
        for (int field : wanted) {
            if (field < 0 || field >= size) {
                throw new IndexOutOfBoundsException("no field " + field);
            }
        }
        for (int field : wanted) {
            boolean found = false;
            for (Map.Entry<L, Set<Integer>> e : fields.entrySet()) {
                if ((listener == null || listener.equals(e.getKey())) && e.getValue().contains(field)) {
                    found = true;
                }
            }
            if (!found) {
                return false;
            }
        }
        return listener == null ? !fields.isEmpty() : fields.containsKey(listener);
    }

    synchronized Map<L, Set<Integer>> snapshot() {
        Map<L, Set<Integer>> copy = new LinkedHashMap<L, Set<Integer>>();
        for (Map.Entry<L, Set<Integer>> e : fields.entrySet()) {
            copy.put(e.getKey(), new LinkedHashSet<Integer>(e.getValue()));
        }
        return copy;
    }
}
