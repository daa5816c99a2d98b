/*
 * Assembles an MkvFactories registry that holds one new default implementation for each of seven
 * factory kinds, and returns it as IMkvFactories. Each call builds fresh factory instances;
 * nothing is cached or shared between calls.
 */
package com.selvolix.mkv_wrappers.factory.impl;

import com.selvolix.mkv_wrappers.factory.IMkvFactories;
import com.selvolix.mkv_wrappers.factory.MkvFactories;
import com.selvolix.mkv_wrappers.impl.MkvSupplyFactoryImpl;
import com.selvolix.proguard.annotation.Keep;
import com.selvolix.proguard.annotation.KeepPublicClassMemberNames;

@Keep
@KeepPublicClassMemberNames
public final class MkvFactoriesImplFactory {

    public static IMkvFactories create() {
        // The setters are called on the concrete MkvFactories type, which is widened to the
        // interface only on return.
        MkvFactories mkvf = new MkvFactories();
        mkvf.setSupplyFactory(new MkvSupplyFactoryImpl());
        mkvf.setTypeFactory(new MkvTypeFactoryImpl());
        mkvf.setRecordFactory(new MkvRecordFactoryImpl());
        mkvf.setChainFactory(new MkvChainFactoryImpl());
        mkvf.setFunctionFactory(new MkvFunctionFactoryImpl());
        mkvf.setSubscribeProxyFactory(new MkvSubscribeProxyFactoryImpl());
        mkvf.setEntitlementsFactory(new MkvEntitlementFactoryImpl());
        return mkvf;
    }
}
