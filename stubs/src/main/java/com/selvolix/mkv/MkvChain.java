// Part of the stand-in for the MKV Java API: not the real library (see README.md).
package com.selvolix.mkv;

import com.selvolix.mkv.enums.MkvObjectType;
import com.selvolix.mkv.events.MkvChainListener;
import com.selvolix.mkv.exceptions.MkvConnectionException;
import com.selvolix.mkv.exceptions.MkvException;
import com.selvolix.mkv.exceptions.MkvObjectNotAvailableException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A list of record names. While published and not in edit mode, each change tells the chain's
 * listeners; leaving edit mode tells them once for the changes made in it.
 */
public class MkvChain extends MkvObject implements List<Object> {

    private final String type;
    private final List<Object> items = new ArrayList<Object>();
    private final List<MkvChainListener> listeners = new CopyOnWriteArrayList<MkvChainListener>();
    private boolean editing;
    private boolean changedInEdit;
    private byte errorCode;

    public MkvChain(String name, String type) throws MkvException {
        this(null, name, null, type);
    }

    MkvChain(Mkv mkv, String name, String orig, String type) throws MkvException {
        super(mkv, name, orig, MkvObjectType.CHAIN);
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public byte getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(byte errorCode) {
        this.errorCode = errorCode;
    }

    public void edit(boolean edit) {
        boolean tell;
        synchronized (this) {
            tell = !edit && changedInEdit;
            editing = edit;
            changedInEdit = false;
        }
        if (tell) {
            tell();
        }
    }

    public void subscribe(MkvChainListener listener) throws MkvConnectionException, MkvObjectNotAvailableException {
        available();
        listen(listener);
    }

    public void unsubscribe(MkvChainListener listener) throws MkvConnectionException, MkvObjectNotAvailableException {
        available();
        unlisten(listener);
    }

    public boolean isSubscribed() {
        return !listeners.isEmpty();
    }

    public boolean isSubscribed(MkvChainListener listener) {
        return listeners.contains(listener);
    }

    public boolean isRemotelySubscribed() {
        return isSubscribed();
    }

    void listen(MkvChainListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    void unlisten(MkvChainListener listener) {
        listeners.remove(listener);
    }

    private void available() throws MkvObjectNotAvailableException {
        if (!isValid()) {
            throw new MkvObjectNotAvailableException(getName() + " is not published");
        }
    }

    private <T> T changed(T result) {
        boolean tell = false;
        synchronized (this) {
            if (editing) {
                changedInEdit = true;
            } else {
                tell = isValid();
            }
        }
        if (tell) {
            tell();
        }
        return result;
    }

    private void tell() {
        for (MkvChainListener listener : listeners) {
            listener.onSupply(this);
        }
    }

    synchronized List<Object> snapshot() {
        return new ArrayList<Object>(items);
    }

    public boolean add(Object element) {
        synchronized (this) {
            items.add(element);
        }
        return changed(true);
    }

    public void add(int index, Object element) {
        synchronized (this) {
            items.add(index, element);
        }
        changed(null);
    }

    public boolean addAll(Collection<?> elements) {
        boolean result;
        synchronized (this) {
            result = items.addAll(elements);
        }
        return changed(result);
    }

    public boolean addAll(int index, Collection<?> elements) {
        boolean result;
        synchronized (this) {
            result = items.addAll(index, elements);
        }
        return changed(result);
    }

    public Object set(int index, Object element) {
        Object result;
        synchronized (this) {
            result = items.set(index, element);
        }
        return changed(result);
    }

    public Object remove(int index) {
        Object result;
        synchronized (this) {
            result = items.remove(index);
        }
        return changed(result);
    }

    public boolean remove(Object element) {
        boolean result;
        synchronized (this) {
            result = items.remove(element);
        }
        return changed(result);
    }

    public boolean removeAll(Collection<?> elements) {
        boolean result;
        synchronized (this) {
            result = items.removeAll(elements);
        }
        return changed(result);
    }

    public boolean retainAll(Collection<?> elements) {
        boolean result;
        synchronized (this) {
            result = items.retainAll(elements);
        }
        return changed(result);
    }

    public void clear() {
        synchronized (this) {
            items.clear();
        }
        changed(null);
    }

    public synchronized int size() {
        return items.size();
    }

    public synchronized boolean isEmpty() {
        return items.isEmpty();
    }

    public synchronized boolean contains(Object element) {
        return items.contains(element);
    }

    public synchronized boolean containsAll(Collection<?> elements) {
        return items.containsAll(elements);
    }

    public synchronized Object get(int index) {
        return items.get(index);
    }

    public synchronized int indexOf(Object element) {
        return items.indexOf(element);
    }

    public synchronized int lastIndexOf(Object element) {
        return items.lastIndexOf(element);
    }

    public synchronized Object[] toArray() {
        return items.toArray();
    }

    public synchronized <T> T[] toArray(T[] array) {
        return items.toArray(array);
    }

    /**
     * The views below read a copy of the chain, so changing them leaves the chain as it is.
     */
    public List<Object> subList(int fromIndex, int toIndex) {
        return snapshot().subList(fromIndex, toIndex);
    }

    public Iterator<Object> iterator() {
        return snapshot().iterator();
    }

    public ListIterator<Object> listIterator() {
        return snapshot().listIterator();
    }

    public ListIterator<Object> listIterator(int index) {
        return snapshot().listIterator(index);
    }

    @Override
    public String toString() {
        return super.toString() + " " + snapshot();
    }
}
