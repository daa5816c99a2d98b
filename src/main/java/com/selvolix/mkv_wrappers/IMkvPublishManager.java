/*
 * Declares a publish manager's surface in three groups: add and remove calls for publish,
 * availability, transaction and data-supply listeners; a publishStop and publishStart switch whose
 * state isStop reports; and catalogue lookups that return either a list of every entry or one
 * entry by CharSequence name for objects, records, chains, types, views, functions and patterns.
 * Lookups return wrapper interfaces, except getMkvView, which returns the concrete MkvView while
 * getMkvViews returns IMkvView elements.
 */
package com.selvolix.mkv_wrappers;

import com.selvolix.mkv.MkvView;
import com.selvolix.mkv.events.MkvAvailabilityListener;
import com.selvolix.mkv.events.MkvDataSupplyListener;
import com.selvolix.mkv.events.MkvPublishListener;
import com.selvolix.mkv.events.MkvTransactionListener;
import com.selvolix.proguard.annotation.Keep;
import com.selvolix.proguard.annotation.KeepPublicClassMemberNames;

import java.util.List;

/**
 * <strong> Proxy interface of {@link com.selvolix.mkv.MkvPublishManager} </strong>
 */
@Keep
@KeepPublicClassMemberNames
public interface IMkvPublishManager
{
    void addPublishListener(MkvPublishListener listener);

    /**
     * Availability listeners are registered against a pattern name; removal can target one pattern
     * or, through the one-argument overload, take no pattern name at all.
     */
    void addAvailabilityListener(String patternName, MkvAvailabilityListener listener);

    void removePublishListener(MkvPublishListener listener);

    void removeAvailabilityListener(String patternName, MkvAvailabilityListener listener);

    void removeAvailabilityListener(MkvAvailabilityListener listener);

    void addTransactionListener(MkvTransactionListener listener);

    void removeTransactionListener(MkvTransactionListener listener);

    void addDataSupplyListener(MkvDataSupplyListener listener);

    /**
     * The remove counterpart of addDataSupplyListener carries the Mkv prefix in its name.
     */
    void removeMkvDataSupplyListener(MkvDataSupplyListener listener);

    boolean isStop();

    void publishStop();

    void publishStart();

    List<IMkvObject> getMkvObjects();

    IMkvObject getMkvObject(CharSequence name);

    List<IMkvRecord> getMkvRecords();

    IMkvRecord getMkvRecord(CharSequence name);

    List<IMkvChain> getMkvChains();

    IMkvChain getMkvChain(CharSequence name);

    List<IMkvType> getMkvTypes();

    IMkvType getMkvType(CharSequence name);

    List<IMkvView> getMkvViews();

    MkvView getMkvView(CharSequence name);

    List<IMkvFunction> getMkvFunctions();

    IMkvFunction getMkvFunction(CharSequence name);

    List<IMkvPattern> getMkvPatterns();

    IMkvPattern getMkvPattern(CharSequence name);

    List<IMkvRecord> getMkvRecords(String type);
}
