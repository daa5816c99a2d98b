/*
 * Adapts the library message-queue manager to IMkvMQManager, translating between wrapper and
 * library types in both directions. Queue creation unwraps the reference type with asMkvType and
 * wraps the new queue in MkvMQImpl. Subscriptions are wrapped in MkvMQSubscribeImpl on the way out
 * and unwrapped with asMkvMQSubscribe on the way back in for closeSubscription.
 */
package com.selvolix.mkv_wrappers.impl;

import com.selvolix.mkv.Mkv;
import com.selvolix.mkv.events.MkvMQListener;
import com.selvolix.mkv.events.MkvMQSubscribeListener;
import com.selvolix.mkv.exceptions.MkvException;
import com.selvolix.mkv.messagequeue.MkvMQConf;
import com.selvolix.mkv.messagequeue.MkvMQManager;
import com.selvolix.mkv.messagequeue.MkvMQSubscribe;
import com.selvolix.mkv.messagequeue.MkvMQSubscribeConf;
import com.selvolix.mkv_wrappers.IMkvMQ;
import com.selvolix.mkv_wrappers.IMkvMQManager;
import com.selvolix.mkv_wrappers.IMkvMQSubscribe;
import com.selvolix.mkv_wrappers.IMkvType;

import javax.inject.Inject;

public final class MkvMQManagerImpl implements IMkvMQManager {

    private final MkvMQManager manager;

    @Inject
    MkvMQManagerImpl(final Mkv mkv){
        this.manager = mkv.getMQManager();
    }

    /**
     * Package-private like the injection constructor, so only code in this package can hand in a
     * manager directly.
     */
    MkvMQManagerImpl(final MkvMQManager manager){
        this.manager = manager;
    }

    @Override
    public IMkvMQ create(String mqName, IMkvType refType, MkvMQConf mqConf) throws MkvException {
        // A creation failure surfaces as an MkvException from the manager, and in that case no
        // wrapper is built.
        return new MkvMQImpl(manager.create(mqName, refType.asMkvType(), mqConf));
    }

    @Override
    public IMkvMQ create(String mqName, IMkvType refType, MkvMQConf mqConf, MkvMQListener mqListener) throws MkvException {
        return new MkvMQImpl(manager.create(mqName, refType.asMkvType(), mqConf, mqListener));
    }

    @Override
    public IMkvMQSubscribe createSubscription(String nameMessageQueue, MkvMQSubscribeListener mqsListener, MkvMQSubscribeConf subConf) {
        final MkvMQSubscribe subscribe  = manager.createSubscription(nameMessageQueue, mqsListener, subConf);
        // A null from the manager is passed through as null rather than wrapped, so callers must
        // check the result.
        return subscribe != null ? new MkvMQSubscribeImpl(subscribe) : null;
    }

    @Override
    public IMkvMQSubscribe getSubscription(String subscriptionName) {
        final MkvMQSubscribe subscribe  = manager.getSubscription(subscriptionName);
        return subscribe != null ? new MkvMQSubscribeImpl(subscribe) : null;
    }

    @Override
    public String toString() {
        return manager.toString();
    }

    @Override
    public void closeSubscription(final IMkvMQSubscribe sub) {
        manager.closeSubscription(sub.asMkvMQSubscribe());
    }
}
