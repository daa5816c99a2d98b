package com.selvolix.mkv_wrappers.factory;

import com.selvolix.mkv.exceptions.MkvException;
import com.selvolix.mkv_wrappers.IMkvRecord;
import com.selvolix.proguard.annotation.Keep;
import com.selvolix.proguard.annotation.KeepPublicClassMemberNames;

/**
 * <strong> Proxy interface of {@link com.selvolix.mkv.MkvRecord} based factory </strong>
 */
@Keep
@KeepPublicClassMemberNames
public interface IMkvRecordFactory
{
    /**
     * The type is given by name, so it must match a type known to the platform or creation throws.
     */
    IMkvRecord create(String name, String type) throws MkvException;
}
