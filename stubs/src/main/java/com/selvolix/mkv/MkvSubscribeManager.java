// Part of the stand-in for the MKV Java API: not the real library (see README.md).
package com.selvolix.mkv;

import com.selvolix.mkv.events.MkvChainListener;
import com.selvolix.mkv.events.MkvRecordListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the persistent subscriptions: record sets and chains that subscribe their listeners to
 * records as soon as those are published.
 */
public class MkvSubscribeManager {

    private final Mkv mkv;
    private final List<MkvPersistentRecordSet> recordSets = new CopyOnWriteArrayList<MkvPersistentRecordSet>();
    private final List<MkvPersistentChain> chains = new CopyOnWriteArrayList<MkvPersistentChain>();

    MkvSubscribeManager(Mkv mkv) {
        this.mkv = mkv;
    }

    public MkvPersistentRecordSet persistentSubscribe(MkvRecordListener listener) {
        return persistentSubscribe(listener, null);
    }

    public MkvPersistentRecordSet persistentSubscribe(MkvRecordListener listener, String[] fields) {
        MkvPersistentRecordSet set = new MkvPersistentRecordSet(this, listener, fields);
        recordSets.add(set);
        return set;
    }

    public MkvPersistentChain persistentSubscribe(String chainName, MkvChainListener chainListener,
            MkvRecordListener recordListener) {
        return persistentSubscribe(chainName, chainListener, recordListener, null);
    }

    public MkvPersistentChain persistentSubscribe(String chainName, MkvChainListener chainListener,
            MkvRecordListener recordListener, String[] fields) {
        MkvPersistentChain chain = new MkvPersistentChain(this, chainName, chainListener, recordListener, fields);
        chains.add(chain);
        MkvChain published = mkv.getPublishManager().getMkvChain(chainName);
        if (published != null) {
            chain.published(published);
        }
        return chain;
    }

    public void unsubscribeAll() {
        for (MkvPersistentRecordSet set : recordSets) {
            set.close();
        }
        for (MkvPersistentChain chain : chains) {
            chain.close();
        }
    }

    public void unsubscribeAll(MkvChainListener listener) {
        for (MkvPersistentChain chain : chains) {
            if (chain.chainListener == listener) {
                chain.close();
            }
        }
    }

    public void unsubscribeAll(MkvRecordListener listener) {
        for (MkvPersistentRecordSet set : recordSets) {
            if (set.listener == listener) {
                set.close();
            }
        }
        for (MkvPersistentChain chain : chains) {
            if (chain.recordListener == listener) {
                chain.close();
            }
        }
    }

    MkvRecord record(String name) {
        return mkv.getPublishManager().getMkvRecord(name);
    }

    void published(MkvObject object) {
        for (MkvPersistentRecordSet set : recordSets) {
            set.published(object);
        }
        for (MkvPersistentChain chain : chains) {
            chain.published(object);
        }
    }

    void closed(Object subscription) {
        recordSets.remove(subscription);
        chains.remove(subscription);
    }
}
