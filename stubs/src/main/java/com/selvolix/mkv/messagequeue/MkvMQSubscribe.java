// Part of the stand-in for the MKV Java API: not the real library (see README.md).
package com.selvolix.mkv.messagequeue;

import com.selvolix.mkv.Mkv;
import com.selvolix.mkv.MkvRecord;
import com.selvolix.mkv.MkvSupply;
import com.selvolix.mkv.MkvType;
import com.selvolix.mkv.PrivateMkvRecord;
import com.selvolix.mkv.enums.MkvMQAction;
import com.selvolix.mkv.enums.MkvMQStatus;
import com.selvolix.mkv.events.MkvMQSubscribeListener;
import com.selvolix.mkv.exceptions.MkvException;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A subscription to a queue. Messages reach the listener with the subscribed fields only; while
 * paused they are held, and resume delivers them. The record holds the last message's values.
 */
public class MkvMQSubscribe {

    private final MkvMQ queue;
    private final MkvMQSubscribeListener listener;
    private final MkvMQSubscribeConf conf;
    private final MkvRecord record;
    private final List<Object[]> held = new ArrayList<Object[]>();
    private Set<Integer> fields;
    private boolean subscribed;
    private boolean paused;
    private volatile MkvMQStatus status = MkvMQStatus.STATUS_OPEN;

    MkvMQSubscribe(Mkv mkv, MkvMQ queue, MkvMQSubscribeListener listener, MkvMQSubscribeConf conf) {
        this.queue = queue;
        this.listener = listener;
        this.conf = conf;
        this.record = recordOf(mkv, queue);
    }

    /**
     * A record of the queue's type, not published; null when the type itself is not published.
     */
    private static MkvRecord recordOf(Mkv mkv, MkvMQ queue) {
        try {
            return new PrivateMkvRecord(mkv, queue.getName(), null, queue.getMkvType().getName());
        } catch (MkvException e) {
            return null;
        }
    }

    public String getName() {
        return queue.getName();
    }

    public String getType() {
        return queue.getType();
    }

    public MkvType getMkvType() {
        return queue.getMkvType();
    }

    public MkvRecord getMkvRecord() {
        return record;
    }

    public MkvMQSubscribeListener getListener() {
        return listener;
    }

    public MkvMQSubscribeConf getConf() {
        return conf;
    }

    public MkvMQStatus getStatus() {
        return status;
    }

    public void subscribe() {
        synchronized (this) {
            fields = null;
        }
        start();
    }

    public void subscribe(String[] names) {
        synchronized (this) {
            if (fields != null || !subscribed) {
                fields = fields == null ? new LinkedHashSet<Integer>() : fields;
                fields.addAll(known(names));
            }
        }
        start();
    }

    public void unsubscribe() {
        boolean was;
        synchronized (this) {
            was = subscribed;
            subscribed = false;
            fields = null;
        }
        if (was) {
            queue.subscribed(this, false);
        }
    }

    public void unsubscribe(String[] names) {
        boolean none;
        synchronized (this) {
            if (fields == null) {
                fields = known(null);
            }
            fields.removeAll(known(names));
            none = fields.isEmpty();
        }
        if (none) {
            unsubscribe();
        }
    }

    public void pause() {
        synchronized (this) {
            paused = true;
        }
    }

    public void resume() {
        List<Object[]> messages;
        synchronized (this) {
            paused = false;
            messages = new ArrayList<Object[]>(held);
            held.clear();
        }
        for (Object[] message : messages) {
            deliver((MkvMQAction) message[0], (MkvSupply) message[1], (String) message[2]);
        }
    }

    private void start() {
        boolean was;
        synchronized (this) {
            was = subscribed;
            subscribed = true;
        }
        if (!was) {
            queue.subscribed(this, true);
        }
    }

    void receive(MkvMQAction action, MkvSupply supply, String text) {
        MkvSupply part = supply;
        synchronized (this) {
            if (supply != null && fields != null) {
                part = new MkvSupply();
                for (int index : supply.getIndexes()) {
                    if (fields.contains(index)) {
                        part.set(index, supply.get(index));
                    }
                }
                if (part.getIndexes().length == 0) {
                    return;
                }
            }
            if (paused) {
                held.add(new Object[] {action, part, text});
                return;
            }
        }
        deliver(action, part, text);
    }

    private void deliver(MkvMQAction action, MkvSupply supply, String text) {
        if (supply != null && record != null) {
            for (int index : supply.getIndexes()) {
                record.getSupply().set(index, supply.get(index));
            }
        }
        listener.onMessage(this, action, supply, text);
    }

    synchronized int held() {
        return held.size();
    }

    void closed() {
        status = MkvMQStatus.STATUS_CLOSED;
    }

    private Set<Integer> known(String[] names) {
        Set<Integer> indexes = new LinkedHashSet<Integer>();
        MkvType type = queue.getMkvType();
        for (int i = 0; i < type.size(); i++) {
            if (names == null) {
                indexes.add(i);
            }
        }
        for (int i = 0; names != null && i < names.length; i++) {
            if (type.getFieldIndex(names[i]) >= 0) {
                indexes.add(type.getFieldIndex(names[i]));
            }
        }
        return indexes;
    }

    @Override
    public String toString() {
        return "subscription to " + queue.getName() + ", " + status;
    }
}
