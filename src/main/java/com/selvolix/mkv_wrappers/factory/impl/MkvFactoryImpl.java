/*
 * Supplies IMkv instances: each call returns a new DynamicMkvImpl, which looks up the shared Mkv
 * instance on every call instead of holding it.
 */
package com.selvolix.mkv_wrappers.factory.impl;

import com.selvolix.mkv_wrappers.IMkv;
import com.selvolix.mkv_wrappers.factory.IMkvFactory;
import com.selvolix.mkv_wrappers.impl.DynamicMkvImpl;
import com.selvolix.proguard.annotation.Keep;
import com.selvolix.proguard.annotation.KeepPublicClassMemberNames;

@Keep
@KeepPublicClassMemberNames
public class MkvFactoryImpl implements IMkvFactory {

    @Override
    public IMkv create() {
        return new DynamicMkvImpl();
    }
}
