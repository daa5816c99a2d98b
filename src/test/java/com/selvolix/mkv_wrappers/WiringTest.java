/*
 * Checks the injector built by TestHost.start from MkvProviderModule and MkvWrapperModule. Each
 * listed interface resolves to one shared instance, and the String qualified by MkvOriginator is
 * the component name. Objects made by the type, record, chain, pattern and function factories
 * carry that name as originator. The stop after each test ends the instance the test started.
 */
package com.selvolix.mkv_wrappers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.google.inject.Injector;
import com.google.inject.Key;
import com.selvolix.mkv.enums.MkvFieldType;
import com.selvolix.mkv_wrapper.guice.MkvOriginator;
import com.selvolix.mkv_wrappers.factory.IMkvChainFactory;
import com.selvolix.mkv_wrappers.factory.IMkvEntitlementsFactory;
import com.selvolix.mkv_wrappers.factory.IMkvFactory;
import com.selvolix.mkv_wrappers.factory.IMkvFunctionFactory;
import com.selvolix.mkv_wrappers.factory.IMkvPatternFactory;
import com.selvolix.mkv_wrappers.factory.IMkvRecordFactory;
import com.selvolix.mkv_wrappers.factory.IMkvSubscribeProxyFactory;
import com.selvolix.mkv_wrappers.factory.IMkvTypeFactory;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The injector of the two modules hands out every bound interface, and the ISF factories
 * stamp what they create with the component name as originator.
 */
class WiringTest {

    @AfterEach
    void stop() {
        TestHost.stop();
    }

    @Test
    void injectorHandsOutEveryBoundInterfaceAsASingleton() throws Exception {
        Injector injector = TestHost.start();
        Class<?>[] bound = {IMkv.class, IMkvFactory.class, IMkvProperties.class, IMkvMQManager.class,
                IMkvPublishManager.class, IMkvPlatform.class, IMkvSubscribeManager.class, IMkvLicenseManager.class,
                IMkvEntitlementManager.class, ILegacyMkvLogManager.class, IMkvSupplyFactory.class,
                IMkvSubscribeProxyFactory.class, IMkvEntitlementsFactory.class, IMkvTypeFactory.class,
                IMkvRecordFactory.class, IMkvChainFactory.class, IMkvFunctionFactory.class, IMkvPatternFactory.class};
        for (Class<?> type : bound) {
            assertNotNull(injector.getInstance(type), type.getName());
            // Two lookups returning the same object show singleton scope, and the message names
            // the interface that failed.
            assertSame(injector.getInstance(type), injector.getInstance(type), type.getName());
        }
        // Key.get with the annotation selects the String binding qualified by MkvOriginator rather
        // than any plain String.
        assertEquals(TestHost.COMPONENT, injector.getInstance(Key.get(String.class, MkvOriginator.class)));
    }

    /**
     * The originator is taken once, when the factories are made; renaming the component later
     * shows which objects carry it.
     */
    @Test
    void isfFactoriesStampTheComponentNameAsOriginator() throws Exception {
        Injector injector = TestHost.start();
        // All five factories are fetched before the rename below.
        IMkvTypeFactory types = injector.getInstance(IMkvTypeFactory.class);
        IMkvRecordFactory records = injector.getInstance(IMkvRecordFactory.class);
        IMkvChainFactory chains = injector.getInstance(IMkvChainFactory.class);
        IMkvPatternFactory patterns = injector.getInstance(IMkvPatternFactory.class);
        IMkvFunctionFactory functions = injector.getInstance(IMkvFunctionFactory.class);
        // Renames the component after the factories exist, so their objects show whether the name
        // was read at creation or is read later.
        injector.getInstance(IMkvProperties.class).setProperty(TestHost.COMPONENT_NAME, "Renamed");

        IMkvType type = types.create("Quote", new String[] {"Bid"}, new MkvFieldType[] {MkvFieldType.REAL});
        // Quote is published before the record, chain and pattern that name it are made.
        type.publish();
        IMkvObject[] made = {type, records.create("Q.1", "Quote"), chains.create("Quotes", "Quote"),
                patterns.create("Q.", "Quote"),
                functions.create("Price", MkvFieldType.REAL, new String[0], new MkvFieldType[0], event -> { })};
        for (IMkvObject object : made) {
            // All five objects still give the first name as originator, despite the rename.
            assertEquals(TestHost.COMPONENT, object.getOrig(), object.getName());
        }
        // A record's from follows the current component name, unlike its originator.
        assertEquals("Renamed", made[1].getFrom());
        assertEquals(TestHost.COMPONENT, made[4].getFrom(), "a function is from the component it was made in");
    }
}
