package com.selvolix.mkv_wrappers.factory;

import com.selvolix.mkv.exceptions.MkvException;
import com.selvolix.mkv_wrappers.IMkvPattern;
import com.selvolix.proguard.annotation.Keep;
import com.selvolix.proguard.annotation.KeepPublicClassMemberNames;

/**
 * <strong> Proxy interface of {@link com.selvolix.mkv.MkvPattern} based factory </strong>
 */
@Keep
@KeepPublicClassMemberNames
public interface IMkvPatternFactory
{
    /**
     * Creates a pattern of the given type name, failing with MkvException.
     */
    IMkvPattern create(String name, String type) throws MkvException;
}
