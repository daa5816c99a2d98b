/*
 * Adapts one MkvMQ message queue to IMkvMQ by forwarding each call to the wrapped queue: puts of
 * supplies, records and actions, plus user actions, flush, setError, close and destroy. Exceptions
 * such as a closed or full queue come straight from the wrapped queue. The constructor is
 * package-private, so only code in this package can create these wrappers.
 */
package com.selvolix.mkv_wrappers.impl;

import com.selvolix.mkv.MkvSupply;
import com.selvolix.mkv.enums.MkvMQAction;
import com.selvolix.mkv.exceptions.MkvException;
import com.selvolix.mkv.exceptions.MkvInvalidSupplyException;
import com.selvolix.mkv.exceptions.MkvMQClosedException;
import com.selvolix.mkv.exceptions.MkvMQFullException;
import com.selvolix.mkv.messagequeue.MkvMQ;
import com.selvolix.mkv.messagequeue.MkvMQConf;
import com.selvolix.mkv_wrappers.IMkvMQ;
import com.selvolix.proguard.annotation.Keep;
import com.selvolix.proguard.annotation.KeepPublicClassMemberNames;

@Keep
@KeepPublicClassMemberNames
public final class MkvMQImpl implements IMkvMQ {
	
	/**
	 * The wrapped queue, fixed at construction; equals, hashCode and toString all defer to it.
	 */
	private final MkvMQ mkvMQ;
	
	MkvMQImpl(MkvMQ pMkvMQ) {
		super();
		this.mkvMQ = pMkvMQ;
	}

	@Override
	public void close(int timeout) {
		// The timeout is passed unchanged; its unit and meaning are defined by the wrapped queue.
		this.mkvMQ.close(timeout);
	}

	@Override
	public void destroy() {
		this.mkvMQ.destroy();
	}

	@Override
	public boolean equals(Object obj) {
		// Equal only to another MkvMQImpl, because it reads the other side's private field
		// directly; other IMkvMQ implementations wrapping the same queue compare unequal.
		return obj instanceof MkvMQImpl && this.mkvMQ.equals(((MkvMQImpl) obj).mkvMQ);
	}

	@Override
	public void flush() throws MkvException {
		this.mkvMQ.flush();		
	}

	@Override
	public MkvMQConf getConf() {
		return this.mkvMQ.getConf();
	}

	@Override
	public String getName() {
		return this.mkvMQ.getName();
	}

	@Override
	public String getType() {
		return this.mkvMQ.getType();
	}

	@Override
	public int hashCode() {
		return this.mkvMQ.hashCode();
	}

	@Override
	public void put(MkvSupply supply, String record, MkvMQAction action)
			throws MkvMQClosedException, MkvMQFullException, MkvInvalidSupplyException, MkvException {
		// The four put overloads differ only in which of supply, record and action they pass; each
		// goes to the matching overload on the wrapped queue.
		this.mkvMQ.put(supply, record, action);		
	}

	@Override
	public void put(MkvSupply supply, String record) throws MkvException {
		this.mkvMQ.put(supply, record);
	}

	@Override
	public void put(MkvSupply supply) throws MkvException {
		this.mkvMQ.put(supply);		
	}

	@Override
	public void put(MkvMQAction action) throws MkvException {
		this.mkvMQ.put(action);		
	}

	@Override
	public String toString() {
		return mkvMQ.toString();
	}

	@Override
	public void setError(String error) throws MkvException {
		this.mkvMQ.setError(error);		
	}

	@Override
	public void putUserAction(String userAction) throws MkvMQClosedException, MkvMQFullException, MkvInvalidSupplyException, MkvException {
		this.mkvMQ.putUserAction(userAction);
		
	}

	@Override
	public int getSize() {
		return this.mkvMQ.getSize();
	}

}
