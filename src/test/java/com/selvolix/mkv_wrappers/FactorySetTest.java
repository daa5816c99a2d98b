/*
 * Tests the factory set returned by MkvFactoriesImplFactory.create, used without an injector once
 * TestHost has started the component. Each factory of the set builds an object that works on that
 * running component: type, record, supply, subscribe proxy, chain, function and entitlement
 * request. TestHost is stopped after the test.
 */
package com.selvolix.mkv_wrappers;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.selvolix.mkv.enums.MkvFieldType;
import com.selvolix.mkv_wrappers.factory.IMkvFactories;
import com.selvolix.mkv_wrappers.factory.impl.MkvFactoriesImplFactory;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The plain factory set a caller creates without an injector.
 */
class FactorySetTest {

    @AfterEach
    void stop() {
        TestHost.stop();
    }

    @Test
    void everyFactoryOfTheSetWorksOnTheRunningInstance() throws Exception {
        // This class does not extend ComponentFixture, so it starts the component itself; the
        // injector returned is not used.
        TestHost.start();
        IMkvFactories factories = MkvFactoriesImplFactory.create();
        factories.getTypeFactory().create("Order", OrderFixture.FIELDS, OrderFixture.TYPES).publish();
        IMkvRecord record = factories.getRecordFactory().create("ORD.1", "Order");
        record.publish();
        // The supply is positional: "ABC" goes to field 0 (Symbol) and 10 to field 1 (Qty).
        record.supply(factories.getSupplyFactory().create(new Object[] {"ABC", 10}));

        SuppliesTest.Order order = new SuppliesTest.Order();
        // The proxy for SuppliesTest.Order fills the given object from the record, and the test
        // expects its Qty to be 10.
        factories.getSubscribeProxyFactory().create(SuppliesTest.Order.class).update(record, order);
        assertEquals(10, order.Qty);

        IMkvChain chain = factories.getChainFactory().create("Orders", "Order");
        chain.publish();
        chain.add(record.getName());
        assertEquals("ORD.1", chain.get(0));

        Calls calls = new Calls();
        IMkvFunction function = factories.getFunctionFactory().create("Echo", MkvFieldType.STRING,
                new String[] {"Text"}, new MkvFieldType[] {MkvFieldType.STRING}, Calls.echo());
        function.publish();
        // Echo returns its arguments, so "hi" comes back as {0=hi}.
        function.call(factories.getSupplyFactory().create("hi"), calls);
        assertEquals("[result {0=hi}]", calls.heard.toString());

        assertEquals("trader", factories.getEntitlementsFactory().create("trader", "Orders", "Enter").getUser());
    }
}
