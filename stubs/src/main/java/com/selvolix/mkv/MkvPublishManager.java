// Part of the stand-in for the MKV Java API: not the real library (see README.md).
package com.selvolix.mkv;

import com.selvolix.mkv.events.MkvAvailabilityListener;
import com.selvolix.mkv.events.MkvDataSupplyListener;
import com.selvolix.mkv.events.MkvPublishListener;
import com.selvolix.mkv.events.MkvTransactionCallListener;
import com.selvolix.mkv.events.MkvTransactionListener;
import com.selvolix.mkv.exceptions.MkvException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The registry of everything published, in publish order, and the publisher's listeners.
 */
public class MkvPublishManager {

    private final Mkv mkv;
    private final Map<String, MkvObject> objects = new LinkedHashMap<String, MkvObject>();
    private final List<MkvPublishListener> publishListeners = new CopyOnWriteArrayList<MkvPublishListener>();
    private final Map<String, List<MkvAvailabilityListener>> availabilityListeners =
            new LinkedHashMap<String, List<MkvAvailabilityListener>>();
    private final List<MkvDataSupplyListener> dataSupplyListeners = new CopyOnWriteArrayList<MkvDataSupplyListener>();
    private final List<MkvTransactionListener> transactionListeners =
            new CopyOnWriteArrayList<MkvTransactionListener>();
    private final Map<MkvRecord, Set<Integer>> held = new LinkedHashMap<MkvRecord, Set<Integer>>();
    private final List<Runnable> heldMessages = new ArrayList<Runnable>();
    private boolean stopped;
    private int flushBlocks;

    MkvPublishManager(Mkv mkv) {
        this.mkv = mkv;
    }

    void add(MkvObject object) throws MkvException {
        synchronized (this) {
            if (objects.containsKey(object.getName())) {
                throw new MkvException(object.getName() + " is already published");
            }
            objects.put(object.getName(), object);
            object.published(mkv);
        }
        tell(object, true);
        if (object instanceof MkvRecord) {
            for (Object pattern : getMkvPatterns()) {
                if (object.getName().startsWith(((MkvPattern) pattern).getName())) {
                    ((MkvPattern) pattern).attach((MkvRecord) object);
                }
            }
        }
        mkv.getSubscribeManager().published(object);
    }

    void remove(MkvObject object) {
        synchronized (this) {
            objects.remove(object.getName());
            object.unpublished();
        }
        tell(object, false);
    }

    void unpublishAll() {
        List<MkvObject> all;
        synchronized (this) {
            all = new ArrayList<MkvObject>(objects.values());
        }
        for (MkvObject object : all) {
            remove(object);
        }
    }

    private void tell(MkvObject object, boolean published) {
        for (MkvPublishListener listener : publishListeners) {
            listener.onPublish(object, published);
        }
        List<MkvAvailabilityListener> listeners;
        synchronized (this) {
            listeners = new ArrayList<MkvAvailabilityListener>(availabilityListeners(object.getName()));
        }
        for (MkvAvailabilityListener listener : listeners) {
            listener.onAvailability(object.getName(), published);
        }
    }

    private List<MkvAvailabilityListener> availabilityListeners(String name) {
        List<MkvAvailabilityListener> listeners = availabilityListeners.get(name);
        if (listeners == null) {
            listeners = new ArrayList<MkvAvailabilityListener>();
            availabilityListeners.put(name, listeners);
        }
        return listeners;
    }

    /**
     * Keeps the changed fields of the record while publishing is stopped or a flush block is open.
     */
    synchronized boolean holds(MkvRecord record, Collection<Integer> changed) {
        if (!stopped && flushBlocks == 0) {
            return false;
        }
        Set<Integer> fields = held.get(record);
        if (fields == null) {
            fields = new LinkedHashSet<Integer>();
            held.put(record, fields);
        }
        fields.addAll(changed);
        return true;
    }

    /**
     * Keeps a queue message while a flush block is open; false when none is.
     */
    public synchronized boolean holdsMessage(Runnable delivery) {
        if (flushBlocks == 0) {
            return false;
        }
        heldMessages.add(delivery);
        return true;
    }

    synchronized void startFlushBlock() {
        flushBlocks++;
    }

    /**
     * The last open block's end sends the held record updates, then the held queue messages in
     * the order they were put.
     */
    void endFlushBlock() {
        List<Runnable> messages = new ArrayList<Runnable>();
        synchronized (this) {
            if (flushBlocks > 0) {
                flushBlocks--;
            }
            if (flushBlocks == 0) {
                messages.addAll(heldMessages);
                heldMessages.clear();
            }
        }
        release();
        for (Runnable message : messages) {
            message.run();
        }
    }

    /**
     * Sends each record changed while held once, when nothing holds them any more.
     */
    private void release() {
        Map<MkvRecord, Set<Integer>> changed;
        synchronized (this) {
            if (stopped || flushBlocks > 0) {
                return;
            }
            changed = new LinkedHashMap<MkvRecord, Set<Integer>>(held);
            held.clear();
        }
        for (Map.Entry<MkvRecord, Set<Integer>> e : changed.entrySet()) {
            e.getKey().deliver(e.getValue());
        }
    }

    void supplied(MkvRecord record, MkvSupply supply) {
        for (MkvDataSupplyListener listener : dataSupplyListeners) {
            listener.onSupply(record, supply);
        }
    }

    /**
     * Hands the transaction to the transaction listeners; with none the caller gets code 1.
     */
    void transaction(MkvRecord record, MkvSupply supply, MkvTransactionCallListener caller) {
        if (transactionListeners.isEmpty()) {
            if (caller != null) {
                caller.onResult((byte) 1, "no transaction listener for " + record.getName());
            }
            return;
        }
        for (MkvTransactionListener listener : transactionListeners) {
            listener.onTransaction(record, supply, caller);
        }
    }

    public synchronized void publishStop() {
        stopped = true;
    }

    public void publishStart() {
        synchronized (this) {
            stopped = false;
        }
        release();
    }

    public synchronized boolean isStop() {
        return stopped;
    }

    public void addPublishListener(MkvPublishListener listener) {
        publishListeners.add(listener);
    }

    public void removePublishListener(MkvPublishListener listener) {
        publishListeners.remove(listener);
    }

    public synchronized void addAvailabilityListener(String name, MkvAvailabilityListener listener) {
        availabilityListeners(name).add(listener);
    }

    public synchronized void removeAvailabilityListener(String name, MkvAvailabilityListener listener) {
        availabilityListeners(name).remove(listener);
    }

    public synchronized void removeAvailabilityListener(MkvAvailabilityListener listener) {
        for (List<MkvAvailabilityListener> listeners : availabilityListeners.values()) {
            listeners.remove(listener);
        }
    }

    public void addDataSupplyListener(MkvDataSupplyListener listener) {
        dataSupplyListeners.add(listener);
    }

    public void removeMkvDataSupplyListener(MkvDataSupplyListener listener) {
        dataSupplyListeners.remove(listener);
    }

    public void addTransactionListener(MkvTransactionListener listener) {
        transactionListeners.add(listener);
    }

    public void removeTransactionListener(MkvTransactionListener listener) {
        transactionListeners.remove(listener);
    }

    public synchronized MkvObject getMkvObject(CharSequence name) {
        return objects.get(String.valueOf(name));
    }

    public MkvType getMkvType(CharSequence name) {
        return find(name, MkvType.class);
    }

    public MkvRecord getMkvRecord(CharSequence name) {
        return find(name, MkvRecord.class);
    }

    public MkvChain getMkvChain(CharSequence name) {
        return find(name, MkvChain.class);
    }

    public MkvPattern getMkvPattern(CharSequence name) {
        return find(name, MkvPattern.class);
    }

    public MkvFunction getMkvFunction(CharSequence name) {
        return find(name, MkvFunction.class);
    }

    public MkvView getMkvView(CharSequence name) {
        return find(name, MkvView.class);
    }

    public List getMkvObjects() {
        return all(MkvObject.class);
    }

    public List getMkvTypes() {
        return all(MkvType.class);
    }

    public List getMkvRecords() {
        return all(MkvRecord.class);
    }

    /**
     * The published records of the named type.
     */
    public List<MkvRecord> getMkvRecords(String typeName) {
        List<MkvRecord> records = new ArrayList<MkvRecord>();
        for (MkvRecord record : all(MkvRecord.class)) {
            if (record.getType().equals(typeName)) {
                records.add(record);
            }
        }
        return records;
    }

    public List getMkvChains() {
        return all(MkvChain.class);
    }

    public List getMkvPatterns() {
        return all(MkvPattern.class);
    }

    public List getMkvFunctions() {
        return all(MkvFunction.class);
    }

    public List getMkvViews() {
        return all(MkvView.class);
    }

    private synchronized <T> T find(CharSequence name, Class<T> kind) {
        MkvObject object = objects.get(String.valueOf(name));
        return kind.isInstance(object) ? kind.cast(object) : null;
    }

    private synchronized <T> List<T> all(Class<T> kind) {
        List<T> found = new ArrayList<T>();
        for (MkvObject object : objects.values()) {
            if (kind.isInstance(object)) {
                found.add(kind.cast(object));
            }
        }
        return found;
    }
}
