/*
 * Adapts an MkvChain to both IMkvChain and the raw java.util.List interface by delegating every
 * method to the wrapped chain. List edits, publishing and subscription all act on that one chain.
 * Changes made through this wrapper are therefore visible through the chain itself and through any
 * other wrapper of it. Iterators, sublists and arrays come straight from the chain; nothing is
 * copied or wrapped here.
 */
package com.selvolix.mkv_wrappers.impl;

import com.selvolix.mkv.MkvChain;
import com.selvolix.mkv.enums.MkvObjectType;
import com.selvolix.mkv.events.MkvChainListener;
import com.selvolix.mkv.exceptions.MkvConnectionException;
import com.selvolix.mkv.exceptions.MkvException;
import com.selvolix.mkv.exceptions.MkvObjectNotAvailableException;
import com.selvolix.mkv.exceptions.MkvObjectNotLocalException;
import com.selvolix.mkv_wrappers.IMkvChain;
import com.selvolix.proguard.annotation.Keep;
import com.selvolix.proguard.annotation.KeepPublicClassMemberNames;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

@Keep
@KeepPublicClassMemberNames
public class MkvChainImpl implements IMkvChain, List {

    /**
     * The only state. It is final and never replaced, so equality and hashing always follow this
     * chain.
     */
    private final MkvChain chain;

    public MkvChainImpl(MkvChain chain) {
        // No null check is made; a null chain is accepted here and fails with NullPointerException
        // on the first delegated call.
        this.chain = chain;
    }

    @Override
    public void add(int index, Object record) {
        // Index bounds and element checks are MkvChain's. The raw Object parameter lets any
        // element type reach it unchanged.
        chain.add(index, record);
    }

    @Override
    public boolean add(Object record) {
        return chain.add(record);
    }

    @Override
    public boolean addAll(Collection c) {
        return chain.addAll(c);
    }

    @Override
    public boolean addAll(int index, Collection c) {
        return chain.addAll(index, c);
    }

    @Override
    public void clear() {
        chain.clear();
    }

    @Override
    public boolean contains(Object record) {
        return chain.contains(record);
    }

    @Override
    public boolean containsAll(Collection c) {
        return chain.containsAll(c);
    }

    @Override
    public void edit(boolean editMode) {
        // The flag goes straight to the chain, which decides what edit mode changes.
        chain.edit(editMode);
    }

    @Override
    public boolean equals(Object obj) {
        // equals and hashCode compare the wrapped chain. Another wrapper is unwrapped first, so
        // two wrappers around the same chain are equal; any other obj goes to MkvChain.equals.
        return chain.equals(obj instanceof MkvChainImpl ? ((MkvChainImpl) obj).chain : obj);
    }

    @Override
    public Object get(int index) {
        return chain.get(index);
    }

    @Override
    public final byte getErrorCode() {
        // This method is final, as are getPublishTimeStamp and setErrorCode, so subclasses cannot
        // redirect these three.
        return chain.getErrorCode();
    }

    @Override
    public String getFrom() {
        return chain.getFrom();
    }

    @Override
    public MkvObjectType getMkvObjectType() {
        return chain.getMkvObjectType();
    }

    @Override
    public String getName() {
        return chain.getName();
    }

    @Override
    public String getOrig() {
        return chain.getOrig();
    }

    @Override
    public final int getPublishTimeStamp() {
        return chain.getPublishTimeStamp();
    }

    @Override
    public String getType() {
        return chain.getType();
    }

    @Override
    public int hashCode() {
        // Delegating to the chain keeps hashCode consistent with equals, which also compares
        // chains.
        return chain.hashCode();
    }

    @Override
    public int indexOf(Object record) {
        return chain.indexOf(record);
    }

    @Override
    public boolean isEmpty() {
        return chain.isEmpty();
    }

    @Override
    public boolean isLocal() {
        return chain.isLocal();
    }

    @Override
    public boolean isRemotelySubscribed() {
        return chain.isRemotelySubscribed();
    }

    @Override
    public boolean isSubscribed() {
        return chain.isSubscribed();
    }

    @Override
    public boolean isSubscribed(MkvChainListener lner) {
        // Checks one given listener, while isSubscribed() takes no listener at all.
        return chain.isSubscribed(lner);
    }

    @Override
    public boolean isValid() {
        return chain.isValid();
    }

    @Override
    public Iterator iterator() {
        // The iterator comes from the chain itself, so its removal and concurrent-change behaviour
        // are MkvChain's.
        return chain.iterator();
    }

    @Override
    public int lastIndexOf(Object record) {
        return chain.lastIndexOf(record);
    }

    @Override
    public ListIterator listIterator() {
        return chain.listIterator();
    }

    @Override
    public ListIterator listIterator(int index) {
        return chain.listIterator(index);
    }

    @Override
    public void publish() throws MkvObjectNotLocalException, MkvException {
        // The wrapper adds no locality check of its own; MkvObjectNotLocalException, if any, comes
        // from the chain.
        chain.publish();
    }

    @Override
    public Object remove(int index) {
        // remove(int) and remove(Object) stay separate overloads, as on any List. An int argument
        // removes by index, while a boxed Integer selects remove(Object).
        return chain.remove(index);
    }

    @Override
    public boolean remove(Object record) {
        return chain.remove(record);
    }

    @Override
    public boolean removeAll(Collection c) {
        return chain.removeAll(c);
    }

    @Override
    public boolean retainAll(Collection c) {
        return chain.retainAll(c);
    }

    @Override
    public Object set(int index, Object record) {
        return chain.set(index, record);
    }

    @Override
    public final void setErrorCode(byte errcode) {
        chain.setErrorCode(errcode);
    }

    @Override
    public int size() {
        return chain.size();
    }

    @Override
    public List subList(int fromIndex, int toIndex) {
        // The sublist is returned as the chain gives it, not wrapped in MkvChainImpl, so it offers
        // only List methods.
        return chain.subList(fromIndex, toIndex);
    }

    @Override
    public void subscribe(MkvChainListener listener) throws MkvObjectNotAvailableException, MkvConnectionException {
        // Listener registration lives on the chain, so unsubscribing through any wrapper of the
        // same chain removes it.
        chain.subscribe(listener);
    }

    @Override
    public Object[] toArray() {
        return chain.toArray();
    }

    @Override
    public Object[] toArray(Object[] array) {
        // Whether array is filled or a new array is returned follows the chain's List contract.
        return chain.toArray(array);
    }

    @Override
    public String toString() {
        // Delegated, so logging a wrapper prints the chain's own text.
        return chain.toString();
    }

    @Override
    public void unpublish() throws MkvObjectNotLocalException, MkvObjectNotAvailableException {
        chain.unpublish();
    }

    @Override
    public void unsubscribe(MkvChainListener listener) throws MkvObjectNotAvailableException, MkvConnectionException {
        chain.unsubscribe(listener);
    }
}
