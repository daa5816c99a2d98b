/*
 * Wraps a type description and forwards field lookups, metadata and publish calls to the MkvType
 * it holds. asMkvType returns that type, so other wrappers, such as the supply factory and the
 * stats manager, can unwrap an IMkvType before calling the underlying API. equals and hashCode are
 * not overridden, so two wrappers of one type are equal only if they are the same object.
 */
package com.selvolix.mkv_wrappers.impl;

import com.selvolix.mkv.MkvType;
import com.selvolix.mkv.enums.MkvFieldType;
import com.selvolix.mkv.enums.MkvObjectType;
import com.selvolix.mkv.exceptions.MkvException;
import com.selvolix.mkv.exceptions.MkvObjectNotAvailableException;
import com.selvolix.mkv_wrappers.IMkvType;
import com.selvolix.proguard.annotation.Keep;
import com.selvolix.proguard.annotation.KeepPublicClassMemberNames;

/**
 *
 * Implementation for MkvType
 *
 */

@Keep
@KeepPublicClassMemberNames
public class MkvTypeImpl implements IMkvType {

	/**
	 * Final and set once; only isValid tests it for null.
	 */
	private final MkvType type;

	public MkvTypeImpl(MkvType pMkvType) {
		type = pMkvType;
	}

	@Override
	public int getFieldIndex (String field) {
		// Name-to-position lookups, for one field or an array of fields; getFieldName and
		// getFieldNames map positions back to names.
		return type.getFieldIndex(field);
	}

	@Override
	public int[] getFieldIndexes (String[] fields) {
		return type.getFieldIndexes(fields);
	}

	@Override
	public String getFieldName (int i) {
		return type.getFieldName(i);
	}

	@Override
	public String[] getFieldNames (int[] fields) {
		return type.getFieldNames(fields);
	}

	@Override
	public MkvFieldType getFieldType (int i) {
		// Field type can be asked for by position or by name, and both overloads go to the same
		// MkvType.
		return type.getFieldType(i);
	}

	@Override
	public MkvFieldType getFieldType (String field) {
		return type.getFieldType(field);
	}

	@Override
	public String getFrom () {
		return type.getFrom();
	}

	@Override
	public MkvObjectType getMkvObjectType () {
		return type.getMkvObjectType();
	}

	@Override
	public String getName () {
		return type.getName();
	}

	@Override
	public String getOrig () {
		return type.getOrig();
	}

	@Override
	public int getPublishTimeStamp () {
		return type.getPublishTimeStamp();
	}

	@Override
	public boolean isLocal () {
		return type.isLocal();
	}

	@Override
	public boolean isValid () {
		// The null type is checked first, so a wrapper around null reports false instead of
		// throwing.
		return type != null && type.isValid();
	}

	@Override
	public void publish () throws MkvException {
		type.publish();
	}

	@Override
	public int size () {
		return type.size();
	}

	@Override
	public void unpublish () throws MkvObjectNotAvailableException {
		type.unpublish();
	}

	@Override
	public MkvType asMkvType () {
		// Returns the held type itself, not a copy, for callers that need the underlying library
		// object.
		return type;
	}

}
