/*
 * Declares the type wrapper: size, lookups that translate between field indexes and field names
 * one at a time or as arrays, and each field's MkvFieldType by index or by name. asMkvType returns
 * the concrete MkvType.
 */
package com.selvolix.mkv_wrappers;

import com.selvolix.mkv.MkvType;
import com.selvolix.mkv.enums.MkvFieldType;
import com.selvolix.proguard.annotation.Keep;
import com.selvolix.proguard.annotation.KeepPublicClassMemberNames;

/**
 * <strong> Proxy interface of {@link com.selvolix.mkv.MkvType} </strong>
 */
@Keep
@KeepPublicClassMemberNames
public interface IMkvType extends IMkvObject
{
    MkvType asMkvType();

    int size();

    MkvFieldType getFieldType(int idField);

    MkvFieldType getFieldType(String fieldName);

    String getFieldName(int idField);

    int getFieldIndex(String fieldName);

    /**
     * The array forms of getFieldName and getFieldIndex, converting several fields in one call.
     */
    String[] getFieldNames(int[] indexes);

    int[] getFieldIndexes(String[] fieldNames);
}
