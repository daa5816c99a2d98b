// Part of the stand-in for the MKV Java API: not the real library (see README.md).
package com.selvolix.mkv.messagequeue;

import com.selvolix.mkv.MkvSupply;
import com.selvolix.mkv.MkvType;
import com.selvolix.mkv.enums.MkvMQAction;
import com.selvolix.mkv.events.MkvMQListener;
import com.selvolix.mkv.exceptions.MkvException;
import com.selvolix.mkv.exceptions.MkvInvalidSupplyException;
import com.selvolix.mkv.exceptions.MkvMQClosedException;
import com.selvolix.mkv.exceptions.MkvMQFullException;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A PUSH queue of supplies of one type. Every put reaches each subscribed subscription, at the
 * end of the flush block when one is open; the stand-in configures no limit, so a queue is never
 * full.
 */
public class MkvMQ {

    private final MkvMQManager manager;
    private final String name;
    private final MkvType type;
    private final MkvMQConf conf;
    private final MkvMQListener listener;
    private final List<MkvMQSubscribe> subscribers = new CopyOnWriteArrayList<MkvMQSubscribe>();
    private volatile boolean closed;
    private volatile boolean destroyed;

    MkvMQ(MkvMQManager manager, String name, MkvType type, MkvMQConf conf, MkvMQListener listener) {
        this.manager = manager;
        this.name = name;
        this.type = type;
        this.conf = conf;
        this.listener = listener;
    }

    public void put(MkvMQAction action) throws MkvException {
        send(action, null, null);
    }

    public void put(MkvSupply supply) throws MkvException {
        put(supply, null, MkvMQAction.DATA);
    }

    public void put(MkvSupply supply, String key) throws MkvException {
        put(supply, key, MkvMQAction.DATA);
    }

    public void put(MkvSupply supply, String key, MkvMQAction action)
            throws MkvException, MkvInvalidSupplyException, MkvMQClosedException, MkvMQFullException {
        if (supply == null || supply.getIndexes().length == 0) {
            throw new MkvInvalidSupplyException("an empty supply for queue " + name);
        }
        send(action, supply, key);
    }

    public void putUserAction(String action)
            throws MkvException, MkvInvalidSupplyException, MkvMQClosedException, MkvMQFullException {
        if (action == null || action.isEmpty()) {
            throw new MkvInvalidSupplyException("an empty user action for queue " + name);
        }
        send(MkvMQAction.USER_ACTION, null, action);
    }

    public void setError(String error) throws MkvException {
        send(MkvMQAction.ERROR, null, error);
    }

    public void flush() throws MkvException {
        send(MkvMQAction.FLUSH, null, null);
    }

    private void send(MkvMQAction action, MkvSupply supply, String text) throws MkvMQClosedException {
        usable();
        if (closed) {
            throw new MkvMQClosedException("queue " + name + " is closed");
        }
        if (!manager.holdsInFlushBlock(() -> deliver(action, supply, text))) {
            deliver(action, supply, text);
        }
    }

    private void deliver(MkvMQAction action, MkvSupply supply, String text) {
        for (MkvMQSubscribe subscriber : subscribers) {
            subscriber.receive(action, supply, text);
        }
    }

    /**
     * Further puts throw MkvMQClosedException; the subscriptions see the queue closed.
     */
    public void close(int mode) {
        usable();
        closed = true;
        for (MkvMQSubscribe subscriber : subscribers) {
            subscriber.closed();
        }
    }

    /**
     * Discards the queue and frees its name.
     */
    public void destroy() {
        usable();
        close(0);
        destroyed = true;
        manager.destroyed(this);
    }

    private void usable() {
        if (destroyed) {
            throw new IllegalStateException("queue " + name + " is destroyed");
        }
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return "PUSH";
    }

    public MkvMQConf getConf() {
        return conf;
    }

    /**
     * The messages held by paused subscriptions.
     */
    public int getSize() {
        int size = 0;
        for (MkvMQSubscribe subscriber : subscribers) {
            size += subscriber.held();
        }
        return size;
    }

    MkvType getMkvType() {
        return type;
    }

    void subscribed(MkvMQSubscribe subscription, boolean subscribed) {
        if (subscribed) {
            subscribers.add(subscription);
        } else {
            subscribers.remove(subscription);
        }
        if (listener != null) {
            listener.onSubscription(this, subscribed);
        }
    }

    @Override
    public String toString() {
        return "queue " + name + (closed ? " (closed)" : "");
    }
}
