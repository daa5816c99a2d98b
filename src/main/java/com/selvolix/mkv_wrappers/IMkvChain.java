/*
 * Combines the published-object contract of IMkvObject with a raw java.util.List, so a chain is
 * read and changed through ordinary list calls while also carrying a type name, MkvChainListener
 * subscriptions and a byte error code. The list methods are redeclared with Object elements to
 * match the raw List they override, so any chain can be passed where a List is expected.
 */
package com.selvolix.mkv_wrappers;

import com.selvolix.mkv.events.MkvChainListener;
import com.selvolix.mkv.exceptions.MkvConnectionException;
import com.selvolix.mkv.exceptions.MkvObjectNotAvailableException;
import com.selvolix.proguard.annotation.Keep;
import com.selvolix.proguard.annotation.KeepPublicClassMemberNames;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

@Keep
@KeepPublicClassMemberNames
public interface IMkvChain extends IMkvObject, List {

	public abstract boolean add(Object element);

	public abstract boolean addAll(Collection elements);

	public abstract boolean addAll(int index, Collection elements);

	public abstract void add(int index, Object element);

	public abstract Object set(int index, Object element);

	public abstract Object remove(int index);

	public abstract boolean remove(Object element);

	public abstract boolean removeAll(Collection elements);

	public abstract boolean retainAll(Collection elements);

	public abstract void edit(boolean edit);

	public abstract void clear();

	public abstract boolean contains(Object element);

	public abstract boolean containsAll(Collection elements);

	public abstract boolean isEmpty();

	public abstract Object get(int index);

	public abstract int indexOf(Object element);

	public abstract int lastIndexOf(Object element);

	public abstract int size();

	public abstract Object[] toArray();

	public abstract Object[] toArray(Object[] array);

	/**
	 * The wildcard returns here and on iterator and listIterator are legal overrides of raw List's
	 * raw return types, and tell callers not to assume an element type.
	 */
	public abstract List<?> subList(int fromIndex, int toIndex);

	public abstract Iterator<?> iterator();

	public abstract ListIterator<?> listIterator();

	public abstract ListIterator<?> listIterator(int index);

	public abstract String getType();

	/**
	 * Same split as IMkvPattern's isSubscribed and isRemotelySubscribed; the listener overload
	 * asks about one given listener.
	 */
	public abstract boolean isSubscribed();

	public abstract boolean isRemotelySubscribed();

	public abstract boolean isSubscribed(MkvChainListener listener);

	/**
	 * Subscribe and unsubscribe throw checked exceptions, so callers must handle an unavailable
	 * chain or a failed connection.
	 */
	public abstract void subscribe(MkvChainListener listener)
			throws MkvObjectNotAvailableException, MkvConnectionException;

	public abstract void unsubscribe(MkvChainListener listener)
			throws MkvObjectNotAvailableException, MkvConnectionException;

	public abstract byte getErrorCode();

	public abstract void setErrorCode(byte errorCode);

	

}
