/*
 * Wraps a library persistent record set for IMkvPersistentRecordSet, forwarding adds, removals,
 * clearing, retention and closing to it.
 */
package com.selvolix.mkv_wrappers.impl;

import com.selvolix.mkv.MkvPersistentRecordSet;
import com.selvolix.mkv_wrappers.IMkvPersistentRecordSet;

import java.util.Collection;

public class MkvPersistentRecordSetImpl implements IMkvPersistentRecordSet {

    private MkvPersistentRecordSet recordSet;

    public MkvPersistentRecordSetImpl(MkvPersistentRecordSet recordSet) {
        this.recordSet = recordSet;
    }

    /**
     * The methods are final while the class is not, so a subclass may add behaviour but cannot
     * change any of the forwarding.
     */
    @Override
    public final boolean add(String recordName) {
        return recordSet.add(recordName);
    }

    @Override
    public final void clear() {
        recordSet.clear();
    }

    @Override
    public final void close() {
        recordSet.close();
    }

    @Override
    public final void remove(String recordName) {
        recordSet.remove(recordName);
    }

    @Override
    public final void retainAll(Collection r) {
        recordSet.retainAll(r);
    }
}
