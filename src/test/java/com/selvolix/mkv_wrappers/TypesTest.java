/*
 * Checks IMkvType lookups by name and index and its publishing for the three-field Order type
 * built from OrderFixture's FIELDS and TYPES. Types are built both through the injected factory
 * and directly through MkvTypeFactoryImpl. Each test that needs an instance starts its own through
 * TestHost.start, and the stop after each test ends it. The last test needs no instance running,
 * so it depends on that stop.
 */
package com.selvolix.mkv_wrappers;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selvolix.mkv.enums.MkvFieldType;
import com.selvolix.mkv.enums.MkvObjectType;
import com.selvolix.mkv.exceptions.MkvException;
import com.selvolix.mkv.exceptions.MkvObjectNotAvailableException;
import com.selvolix.mkv_wrappers.factory.IMkvTypeFactory;
import com.selvolix.mkv_wrappers.factory.impl.MkvTypeFactoryImpl;

import com.google.inject.Injector;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Types from the injected ISF factory and from MkvTypeFactoryImpl.
 */
class TypesTest {

    @AfterEach
    void stop() {
        TestHost.stop();
    }

    @Test
    void fieldsAreFoundByNameAndIndexAndPublishingShowsTheType() throws Exception {
        Injector injector = TestHost.start();
        IMkvType type = injector.getInstance(IMkvTypeFactory.class).create("Order", OrderFixture.FIELDS, OrderFixture.TYPES);
        assertEquals(3, type.size());
        assertEquals(1, type.getFieldIndex("Qty"));
        // An unknown name gives -1, and an index past the last field gives null; neither throws.
        assertEquals(-1, type.getFieldIndex("Side"));
        assertEquals("Price", type.getFieldName(2));
        assertNull(type.getFieldName(3));
        assertEquals(MkvFieldType.REAL, type.getFieldType("Price"));
        assertEquals(MkvFieldType.STRING, type.getFieldType(0));
        // Each name is looked up in the order given, with -1 for the unknown Side in the middle.
        assertArrayEquals(new int[] {2, -1, 0}, type.getFieldIndexes(new String[] {"Price", "Side", "Symbol"}));
        // Names come back in the order of the given indexes, not field order.
        assertArrayEquals(new String[] {"Qty", "Symbol"}, type.getFieldNames(new int[] {1, 0}));
        assertEquals(MkvObjectType.TYPE, type.getMkvObjectType());
        assertTrue(type.isLocal());

        IMkvPublishManager publishManager = injector.getInstance(IMkvPublishManager.class);
        // Until it is published the type is not valid and the publish manager has no type under
        // its name.
        assertFalse(type.isValid());
        assertNull(publishManager.getMkvType("Order"));
        type.publish();
        assertTrue(type.isValid());
        assertTrue(type.getPublishTimeStamp() > 0);
        assertEquals(3, publishManager.getMkvType("Order").size());
        type.unpublish();
        assertFalse(type.isValid());
        // After unpublish the name is free again; unpublishing a second time throws because the
        // type is no longer published.
        assertNull(publishManager.getMkvType("Order"));
        assertThrows(MkvObjectNotAvailableException.class, type::unpublish);
    }

    @Test
    void plainFactoryTypeIsPublishedInTheRunningInstance() throws Exception {
        IMkvPublishManager publishManager = TestHost.start().getInstance(IMkvPublishManager.class);
        // Made without the injector, yet publish goes to the instance started above, and the
        // type's originator is the component name that TestHost set.
        IMkvType type = new MkvTypeFactoryImpl().create("Order", OrderFixture.FIELDS, OrderFixture.TYPES);
        type.publish();
        // The publish manager hands back a type whose underlying MkvType equals this one's.
        assertEquals(type.asMkvType(), publishManager.getMkvType("Order").asMkvType());
        assertEquals(TestHost.COMPONENT, type.getOrig());
    }

    @Test
    void mismatchedOrRepeatedFieldsThrow() throws Exception {
        IMkvTypeFactory factory = TestHost.start().getInstance(IMkvTypeFactory.class);
        // Three field names with one field type throws, and so does a field name given twice.
        assertThrows(MkvException.class, () -> factory.create("Bad", OrderFixture.FIELDS, new MkvFieldType[] {MkvFieldType.INT}));
        assertThrows(MkvException.class, () -> new MkvTypeFactoryImpl().create("Bad", new String[] {"A", "A"},
                new MkvFieldType[] {MkvFieldType.INT, MkvFieldType.INT}));
    }

    @Test
    void secondObjectUnderAPublishedNameThrows() throws Exception {
        IMkvTypeFactory factory = TestHost.start().getInstance(IMkvTypeFactory.class);
        factory.create("Order", OrderFixture.FIELDS, OrderFixture.TYPES).publish();
        IMkvType second = factory.create("Order", OrderFixture.FIELDS, OrderFixture.TYPES);
        // The name is already taken by a published type, so the second one fails to publish and
        // stays invalid.
        assertThrows(MkvException.class, second::publish);
        assertFalse(second.isValid());
    }

    @Test
    void publishingWithoutARunningInstanceThrows() throws Exception {
        // No TestHost.start here, so no instance is running when publish is called.
        IMkvType type = new MkvTypeFactoryImpl().create("Order", OrderFixture.FIELDS, OrderFixture.TYPES);
        assertThrows(MkvException.class, type::publish);
    }
}
