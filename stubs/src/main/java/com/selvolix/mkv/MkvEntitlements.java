// Part of the stand-in for the MKV Java API: not the real library (see README.md).
package com.selvolix.mkv;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Holder of the entitlement query and of the iterator over a query's result descriptors.
 */
public class MkvEntitlements {

    private MkvEntitlements() {
    }

    /**
     * A query for the entitlements of one user.
     */
    public static class Query {

        private final boolean dup;
        private String user;
        private String entSource;
        private boolean populate;

        public Query(boolean dup) {
            this.dup = dup;
        }

        public String getUser() {
            return user;
        }

        public void setUser(String user) {
            this.user = user;
        }

        public String getEntSource() {
            return entSource;
        }

        public void setEntSource(String entSource) {
            this.entSource = entSource;
        }

        public boolean getPopulate() {
            return populate;
        }

        public void setPopulate(boolean populate) {
            this.populate = populate;
        }

        @Override
        public String toString() {
            return "query for " + user + (dup ? " (dup)" : "");
        }
    }

    /**
     * Walks the result descriptors of a query; each descriptor maps attributes to values.
     */
    public static class EntitlementsIterator implements Iterator<Object> {

        private final List<Map<String, String>> descriptors;
        private int cursor;
        private Map<String, String> current;

        EntitlementsIterator(List<Map<String, String>> descriptors) {
            this.descriptors = descriptors;
        }

        public boolean hasNext() {
            return cursor < descriptors.size();
        }

        public Object next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            current = descriptors.get(cursor++);
            return current;
        }

        public void remove() {
            if (current == null) {
                throw new IllegalStateException();
            }
            descriptors.remove(--cursor);
            current = null;
        }

        /**
         * The attribute's value in the current descriptor.
         */
        public String getValue(String attribute) {
            return current == null ? null : current.get(attribute);
        }

        public String getValue() {
            return current == null ? null : current.toString();
        }

        public void reset() {
            cursor = 0;
            current = null;
        }
    }
}
