/*
 * Presents a publish manager through IMkvPublishManager. Listener and lifecycle calls go straight
 * to the wrapped manager, while lookups convert the manager's objects into wrapper types. Single
 * lookups map null to null and otherwise wrap the result. List lookups copy each element into a
 * new list of wrappers. Views are the exception and come back unwrapped. Every call builds new
 * wrappers, so results from separate calls are different objects even for the same underlying
 * item.
 */
package com.selvolix.mkv_wrappers.impl;

import com.selvolix.mkv.Mkv;
import com.selvolix.mkv.MkvChain;
import com.selvolix.mkv.MkvFunction;
import com.selvolix.mkv.MkvObject;
import com.selvolix.mkv.MkvPattern;
import com.selvolix.mkv.MkvPublishManager;
import com.selvolix.mkv.MkvRecord;
import com.selvolix.mkv.MkvType;
import com.selvolix.mkv.MkvView;
import com.selvolix.mkv.events.MkvAvailabilityListener;
import com.selvolix.mkv.events.MkvDataSupplyListener;
import com.selvolix.mkv.events.MkvPublishListener;
import com.selvolix.mkv.events.MkvTransactionListener;
import com.selvolix.mkv_wrappers.IMkvChain;
import com.selvolix.mkv_wrappers.IMkvFunction;
import com.selvolix.mkv_wrappers.IMkvObject;
import com.selvolix.mkv_wrappers.IMkvPattern;
import com.selvolix.mkv_wrappers.IMkvPublishManager;
import com.selvolix.mkv_wrappers.IMkvRecord;
import com.selvolix.mkv_wrappers.IMkvType;
import com.selvolix.proguard.annotation.Keep;
import com.selvolix.proguard.annotation.KeepPublicClassMemberNames;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

/**
 * Wrapper on the Mkv Publish Manager
 */

@Keep
@KeepPublicClassMemberNames
public class MkvPublishManagerImpl implements IMkvPublishManager {

	/**
	 * Set once by either constructor, and every method delegates to it.
	 */
	private final MkvPublishManager publishManager;

	@Inject
	MkvPublishManagerImpl(Mkv mkv) {
		// Used by injection: the manager is fetched from Mkv once, here, and kept for the life of
		// this wrapper.
		this.publishManager = mkv.getPublishManager();
	}

    public MkvPublishManagerImpl(MkvPublishManager publishManager) {
        // Wraps a manager the caller already holds, without going through Mkv.
        this.publishManager = publishManager;
    }

    @Override
	public void addAvailabilityListener(String name, MkvAvailabilityListener lner) {
		// Listeners are handed to the manager unwrapped, and each add method below has a matching
		// remove method.
		publishManager.addAvailabilityListener(name, lner);
	}

	@Override
	public void addDataSupplyListener(MkvDataSupplyListener lner) {
		publishManager.addDataSupplyListener(lner);
	}

	@Override
	public void addPublishListener(MkvPublishListener lner) {
		publishManager.addPublishListener(lner);
	}

	@Override
	public void addTransactionListener(MkvTransactionListener lner) {
		publishManager.addTransactionListener(lner);
	}

	/**
	 * Equality and hash are delegated to the wrapped manager, so two wrappers of the same manager
	 * are equal.
	 */
	@Override
	public boolean equals(Object obj) {
		// Only another MkvPublishManagerImpl can be equal; an IMkvPublishManager of any other
		// class never is.
		return obj instanceof MkvPublishManagerImpl
				&& publishManager.equals(((MkvPublishManagerImpl) obj).publishManager);
	}

	@Override
	public IMkvChain getMkvChain(CharSequence name) {
		MkvChain chain = publishManager.getMkvChain(name);
		return (chain != null) ? new MkvChainImpl(chain) : null;
	}

	@Override
	public List<IMkvChain> getMkvChains() {
		// A new LinkedList is built on each call, so callers may change the returned list without
		// touching the manager's own list.
		List<IMkvChain> chains = new LinkedList<IMkvChain>();
		// The manager's list is walked as raw Objects and each element is cast, so an element of
		// another class raises ClassCastException here.
		for(Object chain : publishManager.getMkvChains()){
			chains.add(new MkvChainImpl((MkvChain) chain));
		}
		return chains;
	}

	@Override
	public IMkvFunction getMkvFunction(CharSequence name) {
		IMkvFunction function = null;
		// The lookup runs once, so a function removed meanwhile gives null, never a wrapper
		// around null.
		MkvFunction found = publishManager.getMkvFunction(name);
		if(found!=null){
			function = new MkvFunctionImpl(found);
		}
		return function;
	}

	@Override
	public List<IMkvFunction> getMkvFunctions() {
		List<IMkvFunction> functions = new LinkedList<IMkvFunction>();
		// Same copy-and-wrap pattern as getMkvChains, with one new MkvFunctionImpl per element.
		for(Object function : publishManager.getMkvFunctions()){
			functions.add(new MkvFunctionImpl((MkvFunction) function));
		}
		return functions;
	}

	@Override
	public IMkvObject getMkvObject(CharSequence name) {
		MkvObject obj = publishManager.getMkvObject(name);
		return (obj != null) ? new MkvObjectImpl(obj) : null;
	}

	@Override
	public List<IMkvObject> getMkvObjects() {
		List<IMkvObject> objects = new LinkedList<IMkvObject>();
		// Same pattern, with one new MkvObjectImpl per element.
		for(Object object : publishManager.getMkvObjects()){
			objects.add(new MkvObjectImpl((MkvObject) object));
		}
		return objects;
	}

	@Override
	public IMkvPattern getMkvPattern(CharSequence name) {
		MkvPattern pattern = publishManager.getMkvPattern(name);
		return (pattern != null) ? new MkvPatternImpl(pattern) : null;
	}

	@Override
	public List<IMkvPattern> getMkvPatterns() {
		List<IMkvPattern> patterns = new LinkedList<IMkvPattern>();
		// Same pattern, with one new MkvPatternImpl per element.
		for(Object pattern : publishManager.getMkvPatterns()){
			patterns.add(new MkvPatternImpl((MkvPattern) pattern));
		}
		return patterns;
	}

	@Override
	public IMkvRecord getMkvRecord(CharSequence name) {
		IMkvRecord record = null;
		// Same single lookup as for functions: the record is fetched once to test and wrap.
		MkvRecord found = publishManager.getMkvRecord(name);
		if(found != null){
			record = new MkvRecordImpl(found);
		}
		return record;
	}

	@Override
	public List<IMkvRecord> getMkvRecords() {
		List<IMkvRecord> records = new LinkedList<IMkvRecord>();
		// Same pattern, with one new MkvRecordImpl per element. Because MkvRecordImpl compares by
		// record, wrappers from separate calls are still equal.
		for(Object record : publishManager.getMkvRecords()){
			records.add(new MkvRecordImpl((MkvRecord) record));
		}
		return records;
	}

	@Override
	public IMkvType getMkvType(CharSequence name) {
		MkvType type = publishManager.getMkvType(name);
		return (type != null) ? new MkvTypeImpl(type) : null;
	}

	@Override
	public List<IMkvType> getMkvTypes() {
		List<IMkvType> types = new LinkedList<IMkvType>();
		// Same pattern, with one new MkvTypeImpl per element. MkvTypeImpl has no equals of its
		// own, so these wrappers compare by identity.
		for(Object type : publishManager.getMkvTypes()){
			types.add(new MkvTypeImpl((MkvType) type));
		}
		return types;
	}

	@Override
	public MkvView getMkvView(CharSequence name) {
		// Views come back as the manager's own MkvView objects, with no wrapper type.
		return publishManager.getMkvView(name);
	}

	@Override
	public List getMkvViews() {
		// Unlike the other list lookups, this list is returned as is, without copying or wrapping,
		// and it is raw-typed.
		return publishManager.getMkvViews();
	}

	@Override
	public int hashCode() {
		// Matches equals, since both defer to the wrapped manager.
		return publishManager.hashCode();
	}

	@Override
	public boolean isStop() {
		return publishManager.isStop();
	}

	@Override
	public void publishStart () {
		publishManager.publishStart();
	}

	@Override
	public void publishStop () {
		publishManager.publishStop();
	}

	@Override
	public void removeAvailabilityListener(MkvAvailabilityListener lner) {
		publishManager.removeAvailabilityListener(lner);
	}

	@Override
	public void removeAvailabilityListener(String name, MkvAvailabilityListener lner) {
		publishManager.removeAvailabilityListener(name, lner);
	}

	@Override
	public void removeMkvDataSupplyListener(MkvDataSupplyListener lner) {
		// This is the counterpart of addDataSupplyListener, despite the different method name.
		publishManager.removeMkvDataSupplyListener(lner);
	}

	@Override
	public void removePublishListener(MkvPublishListener lner) {
		publishManager.removePublishListener(lner);
	}

	@Override
	public void removeTransactionListener(MkvTransactionListener lner) {
		publishManager.removeTransactionListener(lner);
	}

	@Override
	public List<IMkvRecord> getMkvRecords(String typeName) {
		// Typed overload: the manager's list is already a List of MkvRecord, so no casts are
		// needed.
		List<MkvRecord> mkvRecordList = publishManager.getMkvRecords(typeName);
		// The ArrayList is sized to the source up front; for example, 3 records give a list of
		// capacity 3 with no regrowth. An empty source gives an empty result.
		List<IMkvRecord> result = new ArrayList<IMkvRecord>(mkvRecordList.size());
		for(MkvRecord mkvRecord : mkvRecordList){
			result.add(new MkvRecordImpl(mkvRecord));
		}
		return result;
	}

}
