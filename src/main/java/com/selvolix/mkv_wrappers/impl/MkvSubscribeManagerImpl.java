/*
 * Wraps the library subscribe manager for IMkvSubscribeManager. Each persistentSubscribe
 * overload's result is turned into a MkvPersistentRecordSetImpl or MkvPersistentChainImpl wrapper,
 * and the unsubscribeAll forms are forwarded unchanged. The record-set overloads take only a
 * record listener, while the chain overloads also take a chain name and a chain listener. Either
 * kind can additionally pass a matchingFields array.
 */
package com.selvolix.mkv_wrappers.impl;

import com.selvolix.mkv.Mkv;
import com.selvolix.mkv.MkvSubscribeManager;
import com.selvolix.mkv.events.MkvChainListener;
import com.selvolix.mkv.events.MkvRecordListener;
import com.selvolix.mkv_wrappers.IMkvPersistentChain;
import com.selvolix.mkv_wrappers.IMkvPersistentRecordSet;
import com.selvolix.mkv_wrappers.IMkvSubscribeManager;

import javax.inject.Inject;

public class MkvSubscribeManagerImpl implements IMkvSubscribeManager {

    /**
     * Assigned only in the constructors; since every method is final, subclasses cannot change the
     * forwarding.
     */
    private MkvSubscribeManager subscribeManager;

    @Inject
    MkvSubscribeManagerImpl(final Mkv mkv) {
        subscribeManager = mkv.getSubscribeManager();
    }

    public MkvSubscribeManagerImpl(final MkvSubscribeManager m) {
        this.subscribeManager = m;
    }

    @Override
    public final IMkvPersistentRecordSet persistentSubscribe(MkvRecordListener rListener) {
        // Each call creates a new wrapper, and later add, remove and close calls act on the set it
        // holds.
        return new MkvPersistentRecordSetImpl(subscribeManager.persistentSubscribe(rListener));
    }

    @Override
    public final IMkvPersistentChain persistentSubscribe(String chainName, MkvChainListener cListener, MkvRecordListener rListener) {
        return new MkvPersistentChainImpl(subscribeManager.persistentSubscribe(chainName, cListener, rListener));
    }

    @Override
    public final IMkvPersistentChain persistentSubscribe(String chainName, MkvChainListener cListener, MkvRecordListener rListener, String[] matchingFields) {
        return new MkvPersistentChainImpl(subscribeManager.persistentSubscribe(chainName, cListener, rListener, matchingFields));
    }

    @Override
    public final IMkvPersistentRecordSet persistentSubscribe(MkvRecordListener rListener, String[] matchingFields) {
        return new MkvPersistentRecordSetImpl(subscribeManager.persistentSubscribe(rListener, matchingFields));
    }

    /**
     * unsubscribeAll is overloaded by listener type: the chain and record forms pass their
     * listener on, and the no-argument form calls the manager without one.
     */
    @Override
    public final void unsubscribeAll(MkvChainListener l) {
        subscribeManager.unsubscribeAll(l);
    }

    @Override
    public final void unsubscribeAll(MkvRecordListener l) {
        subscribeManager.unsubscribeAll(l);
    }

    @Override
    public final void unsubscribeAll() {
        subscribeManager.unsubscribeAll();
    }
}
