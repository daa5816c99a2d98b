/*
 * Declares subscription entry points that return persistent handles: persistentSubscribe over a
 * record set with an MkvRecordListener, optionally limited to named fields, or over a named chain
 * with both a chain listener and a record listener. unsubscribeAll comes in three forms: with no
 * argument, or scoped to one record listener or one chain listener.
 */
package com.selvolix.mkv_wrappers;

import com.selvolix.mkv.events.MkvChainListener;
import com.selvolix.mkv.events.MkvRecordListener;
import com.selvolix.proguard.annotation.Keep;
import com.selvolix.proguard.annotation.KeepPublicClassMemberNames;

/**
 * <strong> Proxy interface of {@link com.selvolix.mkv.MkvSubscribeManager} </strong>
 */
@Keep
@KeepPublicClassMemberNames
public interface IMkvSubscribeManager
{
    IMkvPersistentRecordSet persistentSubscribe(MkvRecordListener listener);

    IMkvPersistentRecordSet persistentSubscribe(MkvRecordListener listener, String[] fields);

    IMkvPersistentChain persistentSubscribe(String chainName, MkvChainListener refDataListener, MkvRecordListener rateListener);

    IMkvPersistentChain persistentSubscribe(String chainName, MkvChainListener refDataListener, MkvRecordListener rateListener, String[] fields);

    void unsubscribeAll();

    void unsubscribeAll(MkvRecordListener l);

    void unsubscribeAll(MkvChainListener listener);
}
