// Part of the stand-in for the MKV Java API: not the real library (see README.md).
package com.selvolix.mkv;

import com.selvolix.mkv.enums.MkvObjectType;
import com.selvolix.mkv.events.MkvRecordListener;
import com.selvolix.mkv.events.MkvTransactionCallListener;
import com.selvolix.mkv.exceptions.MkvConnectionException;
import com.selvolix.mkv.exceptions.MkvException;
import com.selvolix.mkv.exceptions.MkvInvalidSupplyException;
import com.selvolix.mkv.exceptions.MkvObjectNotAvailableException;
import com.selvolix.mkv.exceptions.MkvTypeNotFoundException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The field values of one published type. Supplies reach the listeners subscribed to a supplied
 * field, then the publish manager's data-supply listeners.
 */
public class MkvRecord extends MkvObject {

    private final MkvType type;
    private final MkvSupply current = new MkvSupply();
    private final Subscriptions<MkvRecordListener> subscriptions = new Subscriptions<MkvRecordListener>();
    private volatile int lastTStamp;

    public MkvRecord(String name, String type) throws MkvException {
        this(null, name, null, type);
    }

    MkvRecord(Mkv mkv, String name, String orig, String typeName) throws MkvException {
        super(mkv, name, orig, MkvObjectType.RECORD);
        Mkv m = mkv();
        type = m == null ? null : m.getPublishManager().getMkvType(typeName);
        if (type == null) {
            throw new MkvTypeNotFoundException("type " + typeName + " is not published");
        }
    }

    public String getType() {
        return type.getName();
    }

    public MkvType getMkvType() {
        return type;
    }

    /**
     * The record's current values, as they change.
     */
    public MkvSupply getSupply() {
        return current;
    }

    public MkvSupply cloneSupply() {
        return part(current.getIndexes());
    }

    public MkvValue getValue(int index) {
        Object value = current.get(index);
        return value == null ? null : new MkvValue(value);
    }

    public MkvValue getValue(String field) {
        return getValue(type.getFieldIndex(field));
    }

    public int getLastTStamp() {
        return lastTStamp;
    }

    /**
     * The published pattern whose name starts this record's name, or null.
     */
    public MkvPattern getPattern() {
        Mkv m = mkv();
        if (m != null) {
            for (Object pattern : m.getPublishManager().getMkvPatterns()) {
                if (getName().startsWith(((MkvPattern) pattern).getName())) {
                    return (MkvPattern) pattern;
                }
            }
        }
        return null;
    }

    public void supply(MkvSupply supply)
            throws MkvInvalidSupplyException, MkvObjectNotAvailableException, MkvTypeNotFoundException {
        available();
        for (int index : supply.getIndexes()) {
            if (type.getFieldName(index) == null) {
                throw new MkvInvalidSupplyException(getName() + " has no field " + index);
            }
        }
        Set<Integer> changed = new LinkedHashSet<Integer>();
        for (int index : supply.getIndexes()) {
            current.set(index, supply.get(index));
            changed.add(index);
        }
        lastTStamp = (int) (System.currentTimeMillis() / 1000);
        if (!mkv().getPublishManager().holds(this, changed)) {
            deliver(changed);
        }
    }

    public void supply(String[] fields, Object[] values)
            throws MkvInvalidSupplyException, MkvObjectNotAvailableException, MkvTypeNotFoundException {
        int[] indexes = type.getFieldIndexes(fields);
        for (int i = 0; i < indexes.length; i++) {
            if (indexes[i] < 0) {
                throw new MkvInvalidSupplyException(getName() + " has no field " + fields[i]);
            }
        }
        supply(indexes, values);
    }

    public void supply(int[] fields, Object[] values)
            throws MkvInvalidSupplyException, MkvObjectNotAvailableException, MkvTypeNotFoundException {
        if (fields.length != values.length) {
            throw new MkvInvalidSupplyException(fields.length + " fields but " + values.length + " values");
        }
        MkvSupply supply = new MkvSupply();
        for (int i = 0; i < fields.length; i++) {
            if (type.getFieldName(fields[i]) == null) {
                throw new MkvInvalidSupplyException(getName() + " has no field " + fields[i]);
            }
            supply.set(fields[i], values[i]);
        }
        supply(supply);
    }

    /**
     * Hands the record and supply to the publish manager's transaction listeners.
     */
    public void transaction(MkvSupply supply, MkvTransactionCallListener listener) throws MkvConnectionException,
            MkvInvalidSupplyException, MkvObjectNotAvailableException, MkvTypeNotFoundException {
        available();
        for (int index : supply.getIndexes()) {
            if (type.getFieldName(index) == null) {
                throw new MkvInvalidSupplyException(getName() + " has no field " + index);
            }
        }
        mkv().getPublishManager().transaction(this, supply, listener);
    }

    public void subscribe(MkvRecordListener listener)
            throws MkvConnectionException, MkvObjectNotAvailableException, MkvTypeNotFoundException {
        available();
        listen(listener, fieldIds(null));
    }

    public void subscribe(String[] fields, MkvRecordListener listener)
            throws MkvConnectionException, MkvObjectNotAvailableException, MkvTypeNotFoundException {
        available();
        listen(listener, fieldIds(fields));
    }

    /**
     * Field indexes out of range are left out.
     */
    public void subscribe(int[] fields, MkvRecordListener listener)
            throws MkvConnectionException, MkvObjectNotAvailableException, MkvTypeNotFoundException {
        available();
        listen(listener, known(fields));
    }

    public void unsubscribe(MkvRecordListener listener)
            throws MkvConnectionException, MkvObjectNotAvailableException, MkvTypeNotFoundException {
        available();
        subscriptions.remove(listener, null);
    }

    public void unsubscribe(String[] fields, MkvRecordListener listener)
            throws MkvConnectionException, MkvObjectNotAvailableException, MkvTypeNotFoundException {
        available();
        subscriptions.remove(listener, fieldIds(fields));
    }

    public void unsubscribe(int[] fields, MkvRecordListener listener)
            throws MkvConnectionException, MkvObjectNotAvailableException, MkvTypeNotFoundException {
        available();
        subscriptions.remove(listener, known(fields));
    }

    public boolean isSubscribed() {
        return !subscriptions.isEmpty();
    }

    public boolean isSubscribed(MkvRecordListener listener) {
        return subscriptions.has(listener);
    }

    public boolean isSubscribed(int[] fields) {
        return subscriptions.covers(null, fields, type.size());
    }

    public boolean isSubscribed(String[] fields) {
        int[] indexes = type.getFieldIndexes(fields);
        return !contains(indexes, -1) && isSubscribed(indexes);
    }

    public boolean isSubscribed(MkvRecordListener listener, int[] fields) {
        return subscriptions.covers(listener, fields, type.size());
    }

    public boolean isSubscribed(MkvRecordListener listener, String[] fields) {
        int[] indexes = type.getFieldIndexes(fields);
        return !contains(indexes, -1) && isSubscribed(listener, indexes);
    }

    /**
     * In one process the publisher sees the same subscriptions as the subscriber.
     */
    public boolean isRemotelySubscribed() {
        return isSubscribed();
    }

    public boolean isRemotelySubscribed(int[] fields) {
        return isSubscribed(fields);
    }

    public boolean isRemotelySubscribed(String[] fields) {
        return isSubscribed(fields);
    }

    /**
     * Subscribes the listener to the fields and sends it the ones already set.
     */
    void listen(MkvRecordListener listener, Collection<Integer> fields) {
        subscriptions.add(listener, fields);
        List<Integer> set = new ArrayList<Integer>();
        for (int index : current.getIndexes()) {
            if (fields.contains(index)) {
                set.add(index);
            }
        }
        if (!set.isEmpty()) {
            listener.onSupply(this, getName(), part(set));
        }
    }

    void unlisten(MkvRecordListener listener, Collection<Integer> fields) {
        subscriptions.remove(listener, fields);
    }

    /**
     * The indexes of the named fields that exist, or of every field when names is null.
     */
    List<Integer> fieldIds(String[] names) {
        List<Integer> ids = new ArrayList<Integer>();
        if (names == null) {
            for (int i = 0; i < type.size(); i++) {
                ids.add(i);
            }
        } else {
            ids.addAll(known(type.getFieldIndexes(names)));
        }
        return ids;
    }

    /**
     * Tells the subscribers of the changed fields, then the data-supply listeners.
     */
    void deliver(Collection<Integer> changed) {
        for (Map.Entry<MkvRecordListener, Set<Integer>> e : subscriptions.snapshot().entrySet()) {
            e.getValue().retainAll(changed);
            if (!e.getValue().isEmpty()) {
                e.getKey().onSupply(this, getName(), part(e.getValue()));
            }
        }
        Mkv m = mkv();
        if (m != null) {
            m.getPublishManager().supplied(this, part(changed));
        }
    }

    private List<Integer> known(int[] fields) {
        List<Integer> ids = new ArrayList<Integer>();
        for (int field : fields) {
            if (type.getFieldName(field) != null) {
                ids.add(field);
            }
        }
        return ids;
    }

    private MkvSupply part(Collection<Integer> fields) {
        MkvSupply part = new MkvSupply();
        for (int index : fields) {
            part.set(index, current.get(index));
        }
        return part;
    }

    private MkvSupply part(int[] fields) {
        List<Integer> list = new ArrayList<Integer>();
        for (int field : fields) {
            list.add(field);
        }
        return part(list);
    }

    private static boolean contains(int[] values, int wanted) {
        for (int value : values) {
            if (value == wanted) {
                return true;
            }
        }
        return false;
    }

    private void available() throws MkvObjectNotAvailableException {
        if (!isValid()) {
            throw new MkvObjectNotAvailableException(getName() + " is not published");
        }
    }

    @Override
    public String toString() {
        return super.toString() + " " + current;
    }
}
