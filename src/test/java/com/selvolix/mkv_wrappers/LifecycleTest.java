/*
 * Tests the IMkv lifecycle on a component taken from the TestHost injector or made by
 * MkvFactoryImpl. While the component runs, the getters checked return non-null. After stop,
 * isValid is false and the instance-bound getters throw IllegalStateException, while the supply
 * factory still answers. The tests also check the registration daemon values before and after
 * registering, that stopping twice does not throw, and that each MkvFactoryImpl wrapper follows
 * the one running instance.
 */
package com.selvolix.mkv_wrappers;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selvolix.mkv.qos.MkvQoS;
import com.selvolix.mkv_wrappers.factory.impl.MkvFactoryImpl;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The component's lifecycle through IMkv, from the injector and from IMkvFactory.
 */
class LifecycleTest {

    @AfterEach
    void stop() {
        TestHost.stop();
    }

    @Test
    void injectedComponentAnswersUntilStopped() throws Exception {
        // TestHost.start returns the injector that the IMkv comes from.
        IMkv mkv = TestHost.start().getInstance(IMkv.class);
        assertTrue(mkv.isValid());
        assertNotNull(mkv.getApplicationVersion());
        assertNotNull(mkv.getProperties());
        assertNotNull(mkv.getPublishManager());
        assertNotNull(mkv.getSubscribeManager());
        assertNotNull(mkv.getMQManager());
        assertNotNull(mkv.getPlatform());
        assertNotNull(mkv.getLicenseManager());
        assertNotNull(mkv.getEntitlementManager());
        assertNotNull(mkv.getCustomStatsManager());
        assertNotNull(mkv.getLegacyLogManager());
        assertNotNull(mkv.getSupplyFactory());

        assertNull(mkv.getLastRegistrationDaemonName());
        // Before any registration the name is null, and the source is "__SYSTEM_" joined with it,
        // giving "__SYSTEM_null".
        assertEquals("__SYSTEM_null", mkv.getLastRegistrationDaemonSource());
        assertTrue(mkv.getPlatform().register());
        String daemon = mkv.getLastRegistrationDaemonName();
        assertNotNull(daemon);
        // After register, the source is "__SYSTEM_" followed by the daemon name.
        assertEquals("__SYSTEM_" + daemon, mkv.getLastRegistrationDaemonSource());

        mkv.stop();
        assertFalse(mkv.isValid());
        assertThrows(IllegalStateException.class, mkv::getProperties);
        assertThrows(IllegalStateException.class, mkv::getPublishManager);

        // Starting again brings up a new instance, so the daemon name from the earlier
        // registration is gone.
        mkv.start();
        assertTrue(mkv.isValid());
        assertNull(mkv.getLastRegistrationDaemonName(), "a new instance has not registered");
    }

    @Test
    void stoppingAStoppedComponentDoesNotThrow() throws Exception {
        IMkv mkv = TestHost.start().getInstance(IMkv.class);
        mkv.stop();
        assertDoesNotThrow(mkv::stop);
        assertFalse(mkv.isValid());
    }

    @Test
    void factoryComponentFollowsTheRunningInstance() throws Exception {
        // This wrapper is made before any start, so it is invalid and its getters throw.
        IMkv mkv = new MkvFactoryImpl().create();
        assertFalse(mkv.isValid());
        assertThrows(IllegalStateException.class, mkv::getPlatform);
        assertThrows(IllegalStateException.class, mkv::getApplicationVersion);
        assertThrows(IllegalStateException.class, mkv::getLastRegistrationDaemonSource);

        // The component type is set before start, while the wrapper is still invalid.
        mkv.setComponentType("TestType");
        mkv.start(new MkvQoS());
        assertTrue(mkv.isValid());
        // A separate wrapper reports valid too, so validity follows the running instance rather
        // than the wrapper object.
        assertTrue(new MkvFactoryImpl().create().isValid(), "another wrapper sees the same instance");
        assertNotNull(mkv.getApplicationVersion());
        assertNotNull(mkv.getMQManager());
        assertNotNull(mkv.getCustomStatsManager());
        assertNull(mkv.getLastRegistrationDaemonName());

        mkv.stop();
        assertFalse(mkv.isValid());
        assertThrows(IllegalStateException.class, mkv::getSubscribeManager);
        assertThrows(IllegalStateException.class, mkv::getLegacyLogManager);
        // The supply factory is the one getter that still answers after stop.
        assertNotNull(mkv.getSupplyFactory(), "the supply factory needs no instance");
    }
}
