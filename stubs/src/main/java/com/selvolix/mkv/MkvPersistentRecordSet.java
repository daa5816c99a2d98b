// Part of the stand-in for the MKV Java API: not the real library (see README.md).
package com.selvolix.mkv;

import com.selvolix.mkv.events.MkvRecordListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Record names whose records the listener is subscribed to as soon as they are published.
 */
public class MkvPersistentRecordSet {

    private final MkvSubscribeManager manager;
    final MkvRecordListener listener;
    private final String[] fields;
    private final Set<String> names = new LinkedHashSet<String>();
    private boolean closed;

    MkvPersistentRecordSet(MkvSubscribeManager manager, MkvRecordListener listener, String[] fields) {
        this.manager = manager;
        this.listener = listener;
        this.fields = fields;
    }

    /**
     * False when the name is already in the set.
     */
    public boolean add(String name) {
        synchronized (this) {
            if (closed || !names.add(name)) {
                return false;
            }
        }
        MkvRecord record = manager.record(name);
        if (record != null) {
            record.listen(listener, record.fieldIds(fields));
        }
        return true;
    }

    public void remove(String name) {
        boolean removed;
        synchronized (this) {
            removed = names.remove(name);
        }
        MkvRecord record = manager.record(name);
        if (removed && record != null) {
            record.unlisten(listener, null);
        }
    }

    public void clear() {
        retainAll(new ArrayList<String>());
    }

    public void retainAll(Collection names) {
        for (String name : snapshot()) {
            if (!names.contains(name)) {
                remove(name);
            }
        }
    }

    public void close() {
        clear();
        synchronized (this) {
            closed = true;
        }
        manager.closed(this);
    }

    private synchronized Set<String> snapshot() {
        return new LinkedHashSet<String>(names);
    }

    void published(MkvObject object) {
        if (object instanceof MkvRecord && snapshot().contains(object.getName())) {
            MkvRecord record = (MkvRecord) object;
            record.listen(listener, record.fieldIds(fields));
        }
    }
}
