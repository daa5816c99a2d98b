/*
 * Declares creation of a named IMkvType from field names and field types passed as two separate
 * arrays; the call may throw MkvException.
 */
package com.selvolix.mkv_wrappers.factory;

import com.selvolix.mkv.enums.MkvFieldType;
import com.selvolix.mkv.exceptions.MkvException;
import com.selvolix.mkv_wrappers.IMkvType;
import com.selvolix.proguard.annotation.Keep;
import com.selvolix.proguard.annotation.KeepPublicClassMemberNames;

/**
 * <strong> Proxy interface of {@link com.selvolix.mkv.MkvType} based factory </strong>
 */
@Keep
@KeepPublicClassMemberNames
public interface IMkvTypeFactory
{
    IMkvType create(String name, String[] fieldNames, MkvFieldType[] fieldTypes) throws MkvException;
}
