/*
 * Checks the component's properties, reached both by injection and through IMkv.getProperties, on
 * a host started in each test with TestHost.start and stopped after it. Values are set with
 * setProperty(name, value) and read back as strings, ints, passwords, debug levels and through
 * iterators. Failed reads and writes leave a reason readable with getPropertyError instead of
 * throwing.
 */
package com.selvolix.mkv_wrappers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.inject.Injector;
import com.selvolix.mkv.properties.MkvProperty;
import com.selvolix.mkv.properties.MkvPropertyGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The component's properties, through IMkv and injected.
 */
class PropertiesTest {

    /**
     * Stops the host after each test, since every test starts its own.
     */
    @AfterEach
    void stop() {
        TestHost.stop();
    }

    /**
     * Drains an iterator into a list so assertions can use contains and size; the iterator is used
     * up afterwards.
     */
    private static List<Object> all(Iterator<?> iterator) {
        List<Object> all = new ArrayList<Object>();
        iterator.forEachRemaining(all::add);
        return all;
    }

    @Test
    void setValuesAreReadBackThroughEveryWrapper() throws Exception {
        Injector injector = TestHost.start();
        IMkvProperties injected = injector.getInstance(IMkvProperties.class);
        assertEquals(TestHost.COMPONENT, injected.getComponentName());
        // setProperty reports success with true, and the value is then visible through the wrapper
        // got from IMkv as well.
        assertTrue(injected.setProperty("port", "7001"));

        IMkvProperties properties = injector.getInstance(IMkv.class).getProperties();
        assertEquals("7001", properties.getProperty("port"));
        assertEquals(7001, properties.getIntProperty("port"));
        // A successful int read leaves no error for that name, and an unset name reads as null.
        assertNull(properties.getPropertyError("port"));
        assertNull(properties.getProperty("unset"));
        assertNotNull(properties.getDefaultConnectionQoS());
        assertNotNull(properties.getDefaultLogFileQoS());
        assertNotNull(properties.getThreadGroup());
        assertNull(properties.getApplet());
    }

    @Test
    void theInterfaceTakesTheNameBeforeTheValue() throws Exception {
        IMkvProperties properties = TestHost.start().getInstance(IMkvProperties.class);
        properties.setProperty("mkv.role", "Rates.Primary");
        assertEquals("Rates.Primary", properties.getProperty("mkv.role"));
        // The name comes first, so the value is not itself a property name.
        assertNull(properties.getProperty("Rates.Primary"));
    }

    @Test
    void badNumbersAndNamelessPropertiesLeaveAReason() throws Exception {
        IMkvProperties properties = TestHost.start().getInstance(IMkvProperties.class);
        properties.setProperty("retries", "three");
        // A value that is not a number and a missing property both read as 0 with an error
        // recorded, so 0 alone cannot tell a stored zero from a failure.
        assertEquals(0, properties.getIntProperty("retries"));
        assertNotNull(properties.getPropertyError("retries"));
        assertEquals(0, properties.getIntProperty("missing"));
        assertNotNull(properties.getPropertyError("missing"));

        // An empty name is refused with false and leaves an error under the empty name.
        assertFalse(properties.setProperty("", "value"));
        assertNotNull(properties.getPropertyError(""));
    }

    @Test
    void passwordFallsBackToTheSecondName() throws Exception {
        IMkvProperties properties = TestHost.start().getInstance(IMkvProperties.class);
        properties.setProperty("default.password", "secret");
        // The second name is read only while the first is unset; once db.password is set, its own
        // value wins.
        assertEquals("secret", properties.getPasswordProperty("db.password", "default.password"));
        properties.setProperty("db.password", "own");
        assertEquals("own", properties.getPasswordProperty("db.password", "default.password"));
    }

    @Test
    void debugLevelIsComparedWithTheSetOne() throws Exception {
        IMkvProperties properties = TestHost.start().getInstance(IMkvProperties.class);
        // With mkv.debug unset, level 1 does not pass; once it is set to 2, level 2 passes and
        // level 3 does not.
        assertFalse(properties.checkDebugLevel(1), "no debug level set");
        properties.setProperty("mkv.debug", "2");
        assertTrue(properties.checkDebugLevel(2));
        assertFalse(properties.checkDebugLevel(3));
    }

    @Test
    void iteratorsWalkNamesPairsMatchesAndRegisteredProperties() throws Exception {
        IMkvProperties properties = TestHost.start().getInstance(IMkvProperties.class);
        properties.setProperty("feed.host", "local");
        properties.setProperty("feed.port", "9000");
        MkvProperty property = new MkvProperty();
        MkvPropertyGroup group = new MkvPropertyGroup();
        properties.registerProperty(property);
        properties.registerPropertyGroup(group);

        // propertyIterator yields property names and also the registered MkvProperty and
        // MkvPropertyGroup objects.
        List<Object> names = all(properties.propertyIterator());
        assertTrue(names.contains("feed.host"));
        assertTrue(names.contains(property));
        assertTrue(names.contains(group));
        // propertyValueIterator yields name=value strings; given a prefix it yields only matching
        // entries, here the two feed. properties.
        assertTrue(all(properties.propertyValueIterator()).contains("feed.port=9000"));
        List<Object> matched = all(properties.propertyValueIterator("feed."));
        assertEquals(2, matched.size());
        assertTrue(matched.contains("feed.host=local"));
    }
}
