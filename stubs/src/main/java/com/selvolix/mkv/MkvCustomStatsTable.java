// Part of the stand-in for the MKV Java API: not the real library (see README.md).
package com.selvolix.mkv;

import com.selvolix.mkv.events.MkvCustomStatsListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * A table of statistics rows of one type; each row sent reaches the table's listener.
 */
public class MkvCustomStatsTable {

    private final MkvCustomStatsManager manager;
    private final String category;
    private final MkvType type;
    private final MkvCustomStatsListener listener;
    private final List<String> keyFields = new ArrayList<String>();

    MkvCustomStatsTable(MkvCustomStatsManager manager, String category, MkvType type,
            MkvCustomStatsListener listener) {
        this.manager = manager;
        this.category = category;
        this.type = type;
        this.listener = listener;
    }

    public MkvType getType() {
        return type;
    }

    /**
     * Key fields must be fields of the table's type.
     */
    public synchronized MkvCustomStatsTable addKeyFields(String[] fields) {
        for (String field : fields) {
            if (type.getFieldIndex(field) < 0) {
                throw new IllegalArgumentException("type " + type.getName() + " has no field " + field);
            }
        }
        for (String field : fields) {
            keyFields.add(field);
        }
        return this;
    }

    /**
     * A new table of the name extending this one: its type, key fields and listener. A null name
     * or one already used throws IllegalArgumentException.
     */
    public MkvCustomStatsTable extendTable(String name) {
        if (name == null) {
            throw new IllegalArgumentException("an extended table needs a name");
        }
        if (manager.getTable(name) != null) {
            throw new IllegalArgumentException("table " + name + " already exists");
        }
        MkvCustomStatsTable extended = manager.createTable(name, type, listener);
        return extended.addKeyFields(keyFields.toArray(new String[0]));
    }

    /**
     * The row stamped with the current time in nanoseconds.
     */
    public void send(MkvSupply row) {
        send(row, TimeUnit.MILLISECONDS.toNanos(System.currentTimeMillis()));
    }

    public void send(MkvSupply row, long timestamp) {
        if (row == null) {
            throw new IllegalArgumentException("no row to send to table " + category);
        }
        listener.onSend(this, row, timestamp);
    }

    /**
     * The row of the timestamp; the stand-in keeps no sampling interval.
     */
    public void send(MkvSupply row, long timestamp, long interval) {
        send(row, timestamp);
    }

    @Override
    public synchronized String toString() {
        return "table " + category + " keyed by " + keyFields;
    }
}
