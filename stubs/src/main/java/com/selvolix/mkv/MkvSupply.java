// Part of the stand-in for the MKV Java API: not the real library (see README.md).
package com.selvolix.mkv;

import java.util.Map;
import java.util.TreeMap;

/**
 * Field values by field index. A null value leaves the field unset.
 */
public class MkvSupply {

    private final Map<Integer, Object> values = new TreeMap<Integer, Object>();

    public MkvSupply() {
    }

    public synchronized void set(int index, Object value) {
        if (value == null) {
            values.remove(index);
        } else {
            values.put(index, value);
        }
    }

    public synchronized Object get(int index) {
        return values.get(index);
    }

    public synchronized int[] getIndexes() {
        int[] indexes = new int[values.size()];
        int i = 0;
        for (Integer index : values.keySet()) {
            indexes[i++] = index;
        }
        return indexes;
    }

    @Override
    public synchronized String toString() {
        return values.toString();
    }
}
