/*
 * Defines a type from a name, an array of field names and an array of field types, builds it as
 * MkvType and returns it wrapped as IMkvType.
 */
package com.selvolix.mkv_wrappers.factory.impl;

import com.selvolix.mkv.MkvType;
import com.selvolix.mkv.enums.MkvFieldType;
import com.selvolix.mkv.exceptions.MkvException;
import com.selvolix.mkv_wrappers.IMkvType;
import com.selvolix.mkv_wrappers.factory.IMkvTypeFactory;
import com.selvolix.mkv_wrappers.impl.MkvTypeImpl;
import com.selvolix.proguard.annotation.Keep;
import com.selvolix.proguard.annotation.KeepPublicClassMemberNames;

@Keep
@KeepPublicClassMemberNames
public class MkvTypeFactoryImpl implements IMkvTypeFactory {

    @Override
    public IMkvType create(String name, String[] fields, MkvFieldType[] types) throws MkvException {
        // An MkvException from the MkvType constructor propagates unchanged, and no wrapper is
        // returned.
        return new MkvTypeImpl(new MkvType(name, fields, types));
    }
}
