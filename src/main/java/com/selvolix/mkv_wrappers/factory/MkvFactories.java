/*
 * Holds seven factory references, each stored by its own setter and returned unchanged by the
 * matching IMkvFactories getter. No constructor or default values are shown, so every field stays
 * null until its setter runs, and a getter called earlier returns null. The class does no checking
 * of its own: a setter accepts null and replaces any earlier value.
 */
package com.selvolix.mkv_wrappers.factory;

import com.selvolix.mkv_wrappers.IMkvSupplyFactory;
import com.selvolix.proguard.annotation.Keep;
import com.selvolix.proguard.annotation.KeepPublicClassMemberNames;

/**
 * A bean for factories
 */
@Keep
@KeepPublicClassMemberNames
public class MkvFactories implements IMkvFactories
{
    /**
     * Fields are plain instance fields with no volatile or locking, read and written only through
     * the accessors below.
     */
    private IMkvChainFactory chainFactory;
    private IMkvFunctionFactory functionFactory;
    private IMkvRecordFactory recordFactory;
    private IMkvSupplyFactory supplyFactory;
    private IMkvTypeFactory typeFactory;
    private IMkvSubscribeProxyFactory subscribeProxyFactory;
    private IMkvEntitlementsFactory entitlementsFactory;

    @Override
    public final IMkvChainFactory getChainFactory()
    {
        return chainFactory;
    }

    public final void setChainFactory(IMkvChainFactory chainFactory)
    {
        this.chainFactory = chainFactory;
    }

    @Override
    public final IMkvFunctionFactory getFunctionFactory()
    {
        return functionFactory;
    }

    public final void setFunctionFactory(IMkvFunctionFactory functionFactory)
    {
        this.functionFactory = functionFactory;
    }

    @Override
    public final IMkvRecordFactory getRecordFactory()
    {
        return recordFactory;
    }

    public final void setRecordFactory(IMkvRecordFactory recordFactory)
    {
        this.recordFactory = recordFactory;
    }

    @Override
    public final IMkvSupplyFactory getSupplyFactory()
    {
        return supplyFactory;
    }

    public final void setSupplyFactory(IMkvSupplyFactory supplyFactory)
    {
        this.supplyFactory = supplyFactory;
    }

    @Override
    public final IMkvTypeFactory getTypeFactory()
    {
        return typeFactory;
    }

    public final void setTypeFactory(IMkvTypeFactory typeFactory)
    {
        this.typeFactory = typeFactory;
    }

    /**
     * Unlike the other accessors, this getter and its setter are not final, so a subclass can
     * override this pair alone.
     */
    @Override
    public IMkvSubscribeProxyFactory getSubscribeProxyFactory()
    {
        return subscribeProxyFactory;
    }

    public void setSubscribeProxyFactory(IMkvSubscribeProxyFactory subscribeProxyFactory)
    {
        this.subscribeProxyFactory = subscribeProxyFactory;
    }

    @Override
    public final IMkvEntitlementsFactory getEntitlementsFactory()
    {
        return this.entitlementsFactory;
    }

    /**
     * Calling a setter again replaces the stored factory; passing null clears it, and the matching
     * getter then returns null.
     */
    public final void setEntitlementsFactory(IMkvEntitlementsFactory entitlementsFactory)
    {
        this.entitlementsFactory = entitlementsFactory;
    }
}
