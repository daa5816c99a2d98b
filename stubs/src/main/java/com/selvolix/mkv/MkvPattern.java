// Part of the stand-in for the MKV Java API: not the real library (see README.md).
package com.selvolix.mkv;

import com.selvolix.mkv.enums.MkvObjectType;
import com.selvolix.mkv.events.MkvRecordListener;
import com.selvolix.mkv.exceptions.MkvConnectionException;
import com.selvolix.mkv.exceptions.MkvException;
import com.selvolix.mkv.exceptions.MkvFieldNotFoundException;
import com.selvolix.mkv.exceptions.MkvObjectNotAvailableException;
import com.selvolix.mkv.exceptions.MkvTypeNotFoundException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Subscribes its listeners to every published record whose name starts with the pattern's name,
 * now and when such records are published later. Fields are those of the pattern's type.
 */
public class MkvPattern extends MkvObject {

    private final String type;
    private final Subscriptions<MkvRecordListener> subscriptions = new Subscriptions<MkvRecordListener>();

    public MkvPattern(String name, String type) throws MkvException {
        this(null, name, null, type);
    }

    MkvPattern(Mkv mkv, String name, String orig, String type) throws MkvException {
        super(mkv, name, orig, MkvObjectType.PATTERN);
        this.type = type;
    }

    public String getType() {
        return type;
    }

    /**
     * The published type of the pattern's type name, or null.
     */
    public MkvType getMkvType() {
        Mkv m = mkv();
        return m == null ? null : m.getPublishManager().getMkvType(type);
    }

    public void subscribe(MkvRecordListener listener)
            throws MkvConnectionException, MkvObjectNotAvailableException, MkvTypeNotFoundException {
        MkvType t = published();
        subscribe(all(t.size()), listener);
    }

    public void subscribe(String[] fields, MkvRecordListener listener)
            throws MkvConnectionException, MkvObjectNotAvailableException, MkvTypeNotFoundException {
        MkvType t = published();
        subscribe(t.getFieldIndexes(fields), listener);
    }

    /**
     * Field indexes out of range are left out.
     */
    public void subscribe(int[] fields, MkvRecordListener listener)
            throws MkvConnectionException, MkvObjectNotAvailableException, MkvTypeNotFoundException {
        List<Integer> known = known(published(), fields);
        subscriptions.add(listener, known);
        for (MkvRecord record : records()) {
            record.listen(listener, known);
        }
    }

    public void unsubscribe(MkvRecordListener listener)
            throws MkvConnectionException, MkvObjectNotAvailableException, MkvTypeNotFoundException {
        published();
        drop(listener, null);
    }

    public void unsubscribe(String[] fields, MkvRecordListener listener)
            throws MkvConnectionException, MkvObjectNotAvailableException, MkvTypeNotFoundException {
        MkvType t = published();
        drop(listener, known(t, t.getFieldIndexes(fields)));
    }

    public void unsubscribe(int[] fields, MkvRecordListener listener)
            throws MkvConnectionException, MkvObjectNotAvailableException, MkvTypeNotFoundException {
        drop(listener, known(published(), fields));
    }

    public boolean isSubscribed() {
        return !subscriptions.isEmpty();
    }

    public boolean isSubscribed(MkvRecordListener listener) {
        return subscriptions.has(listener);
    }

    public boolean isSubscribed(int[] fields) {
        return subscriptions.covers(null, fields, size());
    }

    public boolean isSubscribed(String[] fields) throws MkvFieldNotFoundException {
        return isSubscribed(indexes(fields));
    }

    public boolean isSubscribed(MkvRecordListener listener, int[] fields) {
        return subscriptions.covers(listener, fields, size());
    }

    public boolean isSubscribed(MkvRecordListener listener, String[] fields) throws MkvFieldNotFoundException {
        return isSubscribed(listener, indexes(fields));
    }

    public boolean isRemotelySubscribed() {
        return isSubscribed();
    }

    public boolean isRemotelySubscribed(int[] fields) {
        return isSubscribed(fields);
    }

    public boolean isRemotelySubscribed(String[] fields) throws MkvFieldNotFoundException {
        return isSubscribed(fields);
    }

    /**
     * Subscribes the pattern's listeners to a record published after them.
     */
    void attach(MkvRecord record) {
        for (Map.Entry<MkvRecordListener, Set<Integer>> e : subscriptions.snapshot().entrySet()) {
            record.listen(e.getKey(), e.getValue());
        }
    }

    private void drop(MkvRecordListener listener, Collection<Integer> fields) {
        subscriptions.remove(listener, fields);
        for (MkvRecord record : records()) {
            record.unlisten(listener, fields);
        }
    }

    private List<MkvRecord> records() {
        List<MkvRecord> records = new ArrayList<MkvRecord>();
        for (Object record : mkv().getPublishManager().getMkvRecords()) {
            if (((MkvRecord) record).getName().startsWith(getName())) {
                records.add((MkvRecord) record);
            }
        }
        return records;
    }

    private MkvType published() throws MkvObjectNotAvailableException, MkvTypeNotFoundException {
        if (!isValid()) {
            throw new MkvObjectNotAvailableException(getName() + " is not published");
        }
        MkvType t = getMkvType();
        if (t == null) {
            throw new MkvTypeNotFoundException("type " + type + " is not published");
        }
        return t;
    }

    private int size() {
        MkvType t = getMkvType();
        return t == null ? 0 : t.size();
    }

    private int[] indexes(String[] fields) throws MkvFieldNotFoundException {
        MkvType t = getMkvType();
        int[] indexes = new int[fields.length];
        for (int i = 0; i < fields.length; i++) {
            indexes[i] = t == null ? -1 : t.getFieldIndex(fields[i]);
            if (indexes[i] < 0) {
                throw new MkvFieldNotFoundException("pattern " + getName() + " has no field " + fields[i]);
            }
        }
        return indexes;
    }

    private static List<Integer> known(MkvType t, int[] fields) {
        List<Integer> known = new ArrayList<Integer>();
        for (int field : fields) {
            if (t.getFieldName(field) != null) {
                known.add(field);
            }
        }
        return known;
    }

    private static int[] all(int size) {
        int[] all = new int[size];
        for (int i = 0; i < size; i++) {
            all[i] = i;
        }
        return all;
    }
}
