// Part of the stand-in for the MKV Java API: not the real library (see README.md).
package com.selvolix.mkv;

import com.selvolix.mkv.events.MkvCustomStatsListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Custom statistics tables by category.
 */
public class MkvCustomStatsManager {

    private final Map<String, MkvCustomStatsTable> tables = new HashMap<String, MkvCustomStatsTable>();

    MkvCustomStatsManager() {
    }

    /**
     * The category's table, made on first use; a null listener, or a category already used with
     * another type, throws IllegalArgumentException.
     */
    public synchronized MkvCustomStatsTable createTable(String category, MkvType type,
            MkvCustomStatsListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("table " + category + " needs a listener");
        }
        MkvCustomStatsTable table = tables.get(category);
        if (table == null) {
            table = new MkvCustomStatsTable(this, category, type, listener);
            tables.put(category, table);
        } else if (!table.getType().getName().equals(type.getName())) {
            throw new IllegalArgumentException("table " + category + " has type " + table.getType().getName());
        }
        return table;
    }

    public synchronized MkvCustomStatsTable getTable(String category) {
        return tables.get(category);
    }
}
