/*
 * Builds chain objects: each call constructs a new MkvChain from name and type and returns it
 * wrapped in MkvChainImpl.
 */
package com.selvolix.mkv_wrappers.factory.impl;

import com.selvolix.mkv.MkvChain;
import com.selvolix.mkv.exceptions.MkvException;
import com.selvolix.mkv_wrappers.IMkvChain;
import com.selvolix.mkv_wrappers.factory.IMkvChainFactory;
import com.selvolix.mkv_wrappers.impl.MkvChainImpl;
import com.selvolix.proguard.annotation.Keep;
import com.selvolix.proguard.annotation.KeepPublicClassMemberNames;

@Keep
@KeepPublicClassMemberNames
public class MkvChainFactoryImpl implements IMkvChainFactory {

    @Override
    public IMkvChain create(String name, String type) throws MkvException {
        // An MkvException from the MkvChain constructor propagates unchanged, and then no wrapper
        // is made.
        return new MkvChainImpl(new MkvChain(name, type));
    }
}
