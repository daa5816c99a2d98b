/*
 * Groups seven factory getters, for functions, types, supplies, records, chains, subscribe proxies
 * and entitlements, so a caller can reach each creator through one object; MkvFactories in this
 * package implements it with a setter per factory.
 */
package com.selvolix.mkv_wrappers.factory;

import com.selvolix.mkv_wrappers.IMkvSupplyFactory;
import com.selvolix.proguard.annotation.Keep;
import com.selvolix.proguard.annotation.KeepPublicClassMemberNames;

/**
 * The factories interface to {@link com.selvolix.mkv_wrappers.IMkv} components
 */
@Keep
@KeepPublicClassMemberNames
public interface IMkvFactories
{
    IMkvFunctionFactory getFunctionFactory();

    IMkvTypeFactory getTypeFactory();

    IMkvSupplyFactory getSupplyFactory();

    IMkvRecordFactory getRecordFactory();

    IMkvChainFactory getChainFactory();

    IMkvSubscribeProxyFactory getSubscribeProxyFactory();

    IMkvEntitlementsFactory getEntitlementsFactory();
}
