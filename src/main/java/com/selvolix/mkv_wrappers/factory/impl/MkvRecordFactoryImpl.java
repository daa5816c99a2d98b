/*
 * Builds record objects: each call constructs a new MkvRecord from name and type and returns it
 * wrapped as IMkvRecord.
 */
package com.selvolix.mkv_wrappers.factory.impl;

import com.selvolix.mkv.MkvRecord;
import com.selvolix.mkv.exceptions.MkvException;
import com.selvolix.mkv_wrappers.IMkvRecord;
import com.selvolix.mkv_wrappers.factory.IMkvRecordFactory;
import com.selvolix.mkv_wrappers.impl.MkvRecordImpl;
import com.selvolix.proguard.annotation.Keep;
import com.selvolix.proguard.annotation.KeepPublicClassMemberNames;

@Keep
@KeepPublicClassMemberNames
public class MkvRecordFactoryImpl implements IMkvRecordFactory {

    @Override
    public IMkvRecord create(String name, String type) throws MkvException {
        // An MkvException from the MkvRecord constructor propagates unchanged, and no wrapper is
        // returned.
        return new MkvRecordImpl(new MkvRecord(name, type));
    }
}
