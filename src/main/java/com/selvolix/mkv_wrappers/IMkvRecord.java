/*
 * Declares the record wrapper, an IMkvObject whose field values can be written, read and watched.
 * Writes go through supply, either as a prepared MkvSupply or as an array of field ids or names
 * with an array of values, and transaction sends a supply together with an
 * MkvTransactionCallListener. Reads use getValue by id or name, getSupply or cloneSupply.
 * Subscriptions are added and removed over all fields or a field subset, and the isSubscribed and
 * isRemotelySubscribed overloads report that state.
 */
package com.selvolix.mkv_wrappers;

import com.selvolix.mkv.MkvPattern;
import com.selvolix.mkv.MkvRecord;
import com.selvolix.mkv.MkvSupply;
import com.selvolix.mkv.MkvValue;
import com.selvolix.mkv.events.MkvRecordListener;
import com.selvolix.mkv.events.MkvTransactionCallListener;
import com.selvolix.mkv.exceptions.MkvConnectionException;
import com.selvolix.mkv.exceptions.MkvInvalidSupplyException;
import com.selvolix.mkv.exceptions.MkvObjectNotAvailableException;
import com.selvolix.mkv.exceptions.MkvTypeNotFoundException;
import com.selvolix.proguard.annotation.Keep;
import com.selvolix.proguard.annotation.KeepPublicClassMemberNames;

/**
 * <strong> Proxy interface of {@link com.selvolix.mkv.MkvRecord} </strong>
 */
@Keep
@KeepPublicClassMemberNames
public interface IMkvRecord extends IMkvObject
{
    /**
     * Of the write methods, only transaction also declares MkvConnectionException, so it can fail
     * for a connection reason where supply cannot.
     */
    void transaction(MkvSupply supply, MkvTransactionCallListener listener) throws MkvObjectNotAvailableException, MkvTypeNotFoundException, MkvInvalidSupplyException, MkvConnectionException;

    void supply(MkvSupply supply) throws MkvObjectNotAvailableException, MkvTypeNotFoundException, MkvInvalidSupplyException;

    void supply(int[] fieldIds, Object[] values) throws MkvObjectNotAvailableException, MkvTypeNotFoundException, MkvInvalidSupplyException;

    void supply(String[] fieldNames, Object[] values) throws MkvObjectNotAvailableException, MkvTypeNotFoundException, MkvInvalidSupplyException;

    MkvValue getValue(int fieldId);

    MkvValue getValue(String fieldName);

    /**
     * Every subscribe and unsubscribe overload declares MkvConnectionException as well as the
     * availability and type exceptions, while none of the isSubscribed queries declares any
     * checked exception.
     */
    void subscribe(MkvRecordListener listener) throws MkvObjectNotAvailableException, MkvTypeNotFoundException, MkvConnectionException;

    void subscribe(int[] fields, MkvRecordListener listener) throws MkvObjectNotAvailableException, MkvTypeNotFoundException, MkvConnectionException;

    void subscribe(String[] fields, MkvRecordListener listener) throws MkvObjectNotAvailableException, MkvTypeNotFoundException, MkvConnectionException;

    void unsubscribe(MkvRecordListener listener) throws MkvObjectNotAvailableException, MkvTypeNotFoundException, MkvConnectionException;

    void unsubscribe(int[] fields, MkvRecordListener listener) throws MkvObjectNotAvailableException, MkvTypeNotFoundException, MkvConnectionException;

    void unsubscribe(String[] fields, MkvRecordListener listener) throws MkvObjectNotAvailableException, MkvTypeNotFoundException, MkvConnectionException;

    /**
     * The isSubscribed overloads follow the shapes of subscribe: with or without a listener, and
     * over all fields or a subset given by ids or by names.
     */
    boolean isSubscribed();

    boolean isSubscribed(int[] fields);

    boolean isSubscribed(String[] fields);

    boolean isSubscribed(MkvRecordListener listener);

    boolean isSubscribed(MkvRecordListener listener, int[] fields);

    boolean isSubscribed(MkvRecordListener listener, String[] fields);

    /**
     * Unlike isSubscribed, the remote checks take no listener argument.
     */
    boolean isRemotelySubscribed();

    boolean isRemotelySubscribed(int[] fields);

    boolean isRemotelySubscribed(String[] fields);

    MkvSupply getSupply();

    MkvSupply cloneSupply();

    String getType();

    IMkvType getMkvType();

    /**
     * Returns the concrete MkvRecord type rather than this wrapper interface.
     */
    MkvRecord asMkvRecord();

    MkvPattern getPattern();

    int getLastTStamp();
}
