package com.selvolix.mkv_wrappers.factory;

import com.selvolix.mkv.exceptions.MkvException;
import com.selvolix.mkv_wrappers.IMkvChain;
import com.selvolix.proguard.annotation.Keep;
import com.selvolix.proguard.annotation.KeepPublicClassMemberNames;

/**
 * <strong> Proxy interface of {@link com.selvolix.mkv.MkvObject} based factory </strong>
 */
@Keep
@KeepPublicClassMemberNames
public interface IMkvChainFactory
{
    /**
     * Builds a chain from a name and a definition string; both are passed on unchanged, and
     * failure surfaces as MkvException.
     */
    IMkvChain create(String name, String definition) throws MkvException;
}
