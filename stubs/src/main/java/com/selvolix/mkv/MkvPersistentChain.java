// Part of the stand-in for the MKV Java API: not the real library (see README.md).
package com.selvolix.mkv;

import com.selvolix.mkv.events.MkvChainListener;
import com.selvolix.mkv.events.MkvRecordListener;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Follows a chain: its listener hears the chain's changes, and the record listener is subscribed
 * to every record named in it, also records published later.
 */
public class MkvPersistentChain {

    private final MkvSubscribeManager manager;
    private final String chainName;
    final MkvChainListener chainListener;
    final MkvRecordListener recordListener;
    private final String[] fields;
    private final Set<String> followed = new LinkedHashSet<String>();
    private MkvChain chain;
    private boolean closed;

    private final MkvChainListener follower = new MkvChainListener() {
        @Override
        public void onSupply(MkvChain changed) {
            follow(changed);
        }
    };

    MkvPersistentChain(MkvSubscribeManager manager, String chainName, MkvChainListener chainListener,
            MkvRecordListener recordListener, String[] fields) {
        this.manager = manager;
        this.chainName = chainName;
        this.chainListener = chainListener;
        this.recordListener = recordListener;
        this.fields = fields;
    }

    void published(MkvObject object) {
        if (closed) {
            return;
        }
        if (object instanceof MkvChain && object.getName().equals(chainName)) {
            chain = (MkvChain) object;
            chain.listen(follower);
            follow(chain);
        } else if (object instanceof MkvRecord && followed.contains(object.getName())) {
            MkvRecord record = (MkvRecord) object;
            record.listen(recordListener, record.fieldIds(fields));
        }
    }

    private void follow(MkvChain changed) {
        Set<String> names = new LinkedHashSet<String>();
        for (Object name : changed.snapshot()) {
            names.add(String.valueOf(name));
        }
        for (String name : new LinkedHashSet<String>(followed)) {
            if (!names.contains(name)) {
                followed.remove(name);
                MkvRecord record = manager.record(name);
                if (record != null) {
                    record.unlisten(recordListener, null);
                }
            }
        }
        for (String name : names) {
            if (followed.add(name)) {
                MkvRecord record = manager.record(name);
                if (record != null) {
                    record.listen(recordListener, record.fieldIds(fields));
                }
            }
        }
        if (chainListener != null) {
            chainListener.onSupply(changed);
        }
    }

    public void close() {
        closed = true;
        if (chain != null) {
            chain.unlisten(follower);
        }
        for (String name : followed) {
            MkvRecord record = manager.record(name);
            if (record != null) {
                record.unlisten(recordListener, null);
            }
        }
        followed.clear();
        manager.closed(this);
    }
}
