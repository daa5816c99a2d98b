/*
 * Exposes one record through IMkvRecord. Every query, subscription, supply, publish and
 * transaction call is forwarded to the wrapped MkvRecord, and its checked exceptions pass straight
 * up. The only conversion is the record's type, which is returned inside an MkvTypeImpl.
 * asMkvRecord hands the wrapped record back out, and other wrappers use it to unwrap an
 * IMkvRecord. Equality is built on asMkvRecord, so any two IMkvRecord values over equal records
 * compare equal.
 */
package com.selvolix.mkv_wrappers.impl;

import com.selvolix.mkv.MkvPattern;
import com.selvolix.mkv.MkvRecord;
import com.selvolix.mkv.MkvSupply;
import com.selvolix.mkv.MkvType;
import com.selvolix.mkv.MkvValue;
import com.selvolix.mkv.enums.MkvObjectType;
import com.selvolix.mkv.events.MkvRecordListener;
import com.selvolix.mkv.events.MkvTransactionCallListener;
import com.selvolix.mkv.exceptions.MkvConnectionException;
import com.selvolix.mkv.exceptions.MkvException;
import com.selvolix.mkv.exceptions.MkvInvalidSupplyException;
import com.selvolix.mkv.exceptions.MkvObjectNotAvailableException;
import com.selvolix.mkv.exceptions.MkvTypeNotFoundException;
import com.selvolix.mkv_wrappers.IMkvRecord;
import com.selvolix.mkv_wrappers.IMkvType;
import com.selvolix.proguard.annotation.Keep;
import com.selvolix.proguard.annotation.KeepPublicClassMemberNames;

/**
 *
 * Implementation for record
 *
 */

@Keep
@KeepPublicClassMemberNames
public final class MkvRecordImpl implements IMkvRecord {

	/**
	 * Final and never reassigned; asMkvRecord, equals and hashCode all rely on it.
	 */
	private final MkvRecord record;

    public MkvRecordImpl(MkvRecord pMkvRecord) {
        record = pMkvRecord;
    }

	@Override
	public MkvSupply cloneSupply () {
		return record.cloneSupply();
	}

	@Override
	public String getFrom() {
		return record.getFrom();
	}

	@Override
	public int getLastTStamp() {
		return record.getLastTStamp();
	}

	@Override
	public MkvObjectType getMkvObjectType() {
		return record.getMkvObjectType();
	}

	@Override
	public IMkvType getMkvType () {
		// A record with no type gives null. Otherwise each call builds a new MkvTypeImpl, and
		// since that class has no equals, two results compare by identity only.
		MkvType mkvType = record.getMkvType();
		IMkvType res = null;
		if(mkvType != null) {
			res = new  MkvTypeImpl(mkvType);
		}
		return res;
	}

	@Override
	public String getName() {
		return record.getName();
	}

	@Override
	public String getOrig() {
		return record.getOrig();
	}

	@Override
	public MkvPattern getPattern () {
		return record.getPattern();
	}

	@Override
	public int getPublishTimeStamp() {
		return record.getPublishTimeStamp();
	}

	@Override
	public MkvSupply getSupply() {
		return record.getSupply();
	}

	@Override
	public String getType() {
		return record.getType();
	}

	@Override
	public MkvValue getValue(int ind) {
		return  record.getValue(ind);
	}

	@Override
	public MkvValue getValue(String field) {
		return  record.getValue(field);
	}

	@Override
	public boolean isLocal() {
		return record.isLocal();
	}

	@Override
	public boolean isRemotelySubscribed () {
		return record.isRemotelySubscribed();
	}

	@Override
	public boolean isRemotelySubscribed (int[] indexes) {
		return record.isRemotelySubscribed(indexes);
	}

	@Override
	public boolean isRemotelySubscribed (String[] fields) {
		return record.isRemotelySubscribed(fields);
	}

	@Override
	public boolean isSubscribed () {
		return record.isSubscribed();
	}

	@Override
	public boolean isSubscribed (int[] indexes) {
		return record.isSubscribed(indexes);
	}

	@Override
	public boolean isSubscribed (MkvRecordListener lner, int[] indexes) {
		return record.isSubscribed(lner,indexes);
	}

	@Override
	public boolean isSubscribed (MkvRecordListener lner, String[] fields) {
		return record.isSubscribed(lner,fields);
	}

	@Override
	public boolean isSubscribed (MkvRecordListener lner) {
		return record.isSubscribed(lner);
	}

	@Override
	public boolean isSubscribed (String[] fields) {
		return record.isSubscribed(fields);
	}

	@Override
	public boolean isValid () {
		return record.isValid();
	}

	@Override
	public void publish () throws MkvException {
		// Publishing, subscribing, supplying and transactions throw the record's own checked
		// exceptions unchanged; this wrapper neither catches them nor translates them.
		record.publish();
	}

	@Override
	public void subscribe (int[] fields, MkvRecordListener listener)
															throws MkvObjectNotAvailableException,
																				MkvTypeNotFoundException,
																				MkvConnectionException {
		// Each subscribe overload, taking an index array, a name array or no selector, has an
		// unsubscribe overload below with the same parameter shape.
		record.subscribe(fields, listener);
	}

	@Override
	public void subscribe (MkvRecordListener listener)
															throws MkvObjectNotAvailableException,
																				MkvTypeNotFoundException,
																				MkvConnectionException {
		record.subscribe(listener);
	}

	@Override
	public void subscribe (String[] fields, MkvRecordListener listener)
															throws MkvObjectNotAvailableException,
																				MkvTypeNotFoundException,
																				MkvConnectionException {
		record.subscribe(fields, listener);
	}

	@Override
	public void supply (int[] keyVal, Object[] values)
																				throws MkvObjectNotAvailableException,
																							 MkvTypeNotFoundException,
																							 MkvInvalidSupplyException {
		// The supply overloads differ only in their first argument: an int array with values, a
		// String array with values, or a ready MkvSupply, which IMkvSupplyFactory can build.
		record.supply(keyVal, values);
	}

	@Override
	public void supply (MkvSupply sup)
																				throws MkvObjectNotAvailableException,
																							 MkvTypeNotFoundException,
																							 MkvInvalidSupplyException {
		record.supply(sup);
	}

	@Override
	public void supply (String[] keyVal, Object[] values)
																				throws MkvObjectNotAvailableException,
																							 MkvTypeNotFoundException,
																							 MkvInvalidSupplyException {
		record.supply(keyVal, values);
	}

	@Override
	public String toString() {
		// toString shows only the record, so log output cannot tell the wrapper from the record.
		return record.toString();
	}

	@Override
	public void transaction(MkvSupply pMkvSupply, MkvTransactionCallListener pMkvTransactionCallListener)
	  										throws MkvObjectNotAvailableException, MkvTypeNotFoundException,
	  										MkvInvalidSupplyException, MkvConnectionException {
		// Returns nothing, so any outcome reaches the caller only through the listener passed in
		// or through a thrown exception.
		record.transaction(pMkvSupply, pMkvTransactionCallListener);
	}

	@Override
	public void unpublish () throws MkvObjectNotAvailableException {
		record.unpublish();
	}

	@Override
	public void unsubscribe (int[] keyvals, MkvRecordListener listener)
																				throws MkvObjectNotAvailableException,
																							 MkvTypeNotFoundException,
																							 MkvConnectionException {
		record.unsubscribe(keyvals, listener);
	}

	@Override
	public void unsubscribe (MkvRecordListener listener)
																				throws MkvObjectNotAvailableException,
																							 MkvTypeNotFoundException,
																							 MkvConnectionException {
		record.unsubscribe(listener);
	}

	@Override
	public void unsubscribe (String[] fields, MkvRecordListener listener)
																				throws MkvObjectNotAvailableException,
																							 MkvTypeNotFoundException,
																							 MkvConnectionException {
		record.unsubscribe(fields, listener);
	}

	@Override
	public MkvRecord asMkvRecord () {
		// Returns the wrapped record itself rather than a copy. equals and
		// MkvSubscribeProxyImpl.update use it to reach the underlying record.
		return record;
	}


	/**
	 * Two wrappers are equal when their underlying records are equal, so a wrapper is never equal
	 * to a bare MkvRecord. hashCode is the record's, so equal wrappers hash alike.
	 */
	@Override
	public boolean equals(Object obj) {
		// A null obj fails instanceof and returns false.
		if (!(obj instanceof IMkvRecord))
            return false;
		// Any IMkvRecord implementation is accepted and unwrapped, so this wrapper equals a record
		// wrapper of another class when both expose equal records.
		MkvRecord other = ((IMkvRecord)obj).asMkvRecord();

		return record.equals(other);
	}

	@Override
	public int hashCode() {
		// Example: a HashSet holding a wrapper of record R finds a second wrapper of R, because
		// both hash to R's hashCode and equals compares the records.
		return record.hashCode();
	}
}
