package com.selvolix.mkv_wrappers.factory;

import com.selvolix.mkv_wrappers.IMkv;
import com.selvolix.proguard.annotation.Keep;
import com.selvolix.proguard.annotation.KeepPublicClassMemberNames;

/**
 * The factory interface to {@link IMkv}
 */
@Keep
@KeepPublicClassMemberNames
public interface IMkvFactory
{
    /**
     * Each call to create yields an IMkv instance.
     */
    IMkv create();
}
