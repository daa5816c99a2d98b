// Part of the stand-in for the MKV Java API: not the real library (see README.md).
package com.selvolix.mkv.messagequeue;

import com.selvolix.mkv.Mkv;
import com.selvolix.mkv.MkvType;
import com.selvolix.mkv.events.MkvMQListener;
import com.selvolix.mkv.events.MkvMQSubscribeListener;
import com.selvolix.mkv.exceptions.MkvException;

import java.util.HashMap;
import java.util.Map;

/**
 * The process's message queues by name, and the subscriptions to them.
 */
public class MkvMQManager {

    private final Mkv mkv;
    private final Map<String, MkvMQ> queues = new HashMap<String, MkvMQ>();
    private final Map<String, MkvMQSubscribe> subscriptions = new HashMap<String, MkvMQSubscribe>();

    public MkvMQManager(Mkv mkv) {
        this.mkv = mkv;
    }

    public MkvMQ create(String name, MkvType type, MkvMQConf conf) throws MkvException {
        return create(name, type, conf, null);
    }

    public synchronized MkvMQ create(String name, MkvType type, MkvMQConf conf, MkvMQListener listener)
            throws MkvException {
        if (queues.containsKey(name)) {
            throw new MkvException("queue " + name + " already exists");
        }
        MkvMQ queue = new MkvMQ(this, name, type, conf, listener);
        queues.put(name, queue);
        return queue;
    }

    /**
     * Subscribes to the named queue; null when there is no such queue.
     */
    public MkvMQSubscribe createSubscription(String name, MkvMQSubscribeListener listener, MkvMQSubscribeConf conf) {
        if (listener == null) {
            throw new IllegalArgumentException("a subscription to " + name + " needs a listener");
        }
        MkvMQSubscribe subscription;
        synchronized (this) {
            MkvMQ queue = queues.get(name);
            if (queue == null) {
                return null;
            }
            subscription = new MkvMQSubscribe(mkv, queue, listener, conf);
            subscriptions.put(name, subscription);
        }
        subscription.subscribe();
        return subscription;
    }

    public synchronized MkvMQSubscribe getSubscription(String name) {
        return subscriptions.get(name);
    }

    public void closeSubscription(MkvMQSubscribe subscription) {
        subscription.unsubscribe();
        subscription.closed();
        synchronized (this) {
            subscriptions.values().remove(subscription);
        }
    }

    boolean holdsInFlushBlock(Runnable delivery) {
        return mkv.getPublishManager().holdsMessage(delivery);
    }

    synchronized void destroyed(MkvMQ queue) {
        queues.remove(queue.getName());
    }

    @Override
    public synchronized String toString() {
        return "queues " + queues.keySet();
    }
}
