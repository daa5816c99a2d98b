/*
 * Checks the publish manager: lookups by name for each kind of published object, the lists it
 * keeps, its publish, availability and data supply listeners, and publishStop with publishStart.
 * publishRecords sets up two types and two records in a fixed order, and listener callbacks append
 * text to heard. Each test then compares the exact sequence of events.
 */
package com.selvolix.mkv_wrappers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selvolix.mkv.enums.MkvFieldType;
import com.selvolix.mkv.events.MkvAvailabilityListener;
import com.selvolix.mkv.events.MkvDataSupplyListener;
import com.selvolix.mkv.events.MkvPublishListener;
import com.selvolix.mkv_wrappers.factory.IMkvChainFactory;
import com.selvolix.mkv_wrappers.factory.IMkvFunctionFactory;
import com.selvolix.mkv_wrappers.factory.IMkvPatternFactory;
import com.selvolix.mkv_wrappers.factory.IMkvRecordFactory;
import com.selvolix.mkv_wrappers.factory.IMkvTypeFactory;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The publish manager's lookups, lists and listeners.
 */
class PublishManagerTest extends ComponentFixture {

    /**
     * Events reported by listeners, as text, in arrival order.
     */
    private final List<String> heard = new ArrayList<String>();

    private IMkvPublishManager publishManager;

    /**
     * Gets the manager before each test from the injector inherited from ComponentFixture.
     */
    @BeforeEach
    void publishManager() {
        publishManager = injector.getInstance(IMkvPublishManager.class);
    }

    /**
     * Publishes type Order, then type Fill, then record FILL.1, then ORD.1, and returns ORD.1;
     * this order fixes both the list order and the order of publish events.
     */
    private IMkvRecord publishRecords() throws Exception {
        injector.getInstance(IMkvTypeFactory.class).create("Order", OrderFixture.FIELDS, OrderFixture.TYPES).publish();
        injector.getInstance(IMkvTypeFactory.class)
                .create("Fill", new String[] {"Qty"}, new MkvFieldType[] {MkvFieldType.INT}).publish();
        IMkvRecordFactory records = injector.getInstance(IMkvRecordFactory.class);
        records.create("FILL.1", "Fill").publish();
        IMkvRecord order = records.create("ORD.1", "Order");
        order.publish();
        return order;
    }

    @Test
    void everyKindIsFoundByNameAndListedInPublishOrder() throws Exception {
        publishRecords();
        injector.getInstance(IMkvChainFactory.class).create("Orders", "Order").publish();
        injector.getInstance(IMkvPatternFactory.class).create("ORD.", "Order").publish();
        injector.getInstance(IMkvFunctionFactory.class)
                .create("Cancel", MkvFieldType.INT, new String[0], new MkvFieldType[0], event -> { }).publish();

        assertEquals("Order", publishManager.getMkvType("Order").getName());
        // Record lookup also accepts a StringBuilder holding the name.
        assertEquals("ORD.1", publishManager.getMkvRecord(new StringBuilder("ORD.1")).getName());
        assertEquals("Orders", publishManager.getMkvChain("Orders").getName());
        assertEquals("ORD.", publishManager.getMkvPattern("ORD.").getName());
        assertEquals("Cancel", publishManager.getMkvFunction("Cancel").getName());
        assertEquals("Fill", publishManager.getMkvObject("Fill").getName());
        assertEquals(publishManager.getMkvObject("Fill"), publishManager.getMkvObject("Fill"));
        // Typed lookups return null for an object of another kind, and no view is published here.
        assertNull(publishManager.getMkvRecord("Order"), "a type is no record");
        assertNull(publishManager.getMkvView("Orders"));

        // Seven objects in all: two types, two records, one chain, one pattern and one function.
        assertEquals(2, publishManager.getMkvTypes().size());
        // Records are listed in publish order, so FILL.1 comes first.
        assertEquals("FILL.1", publishManager.getMkvRecords().get(0).getName());
        assertEquals(1, publishManager.getMkvChains().size());
        assertEquals(1, publishManager.getMkvPatterns().size());
        assertEquals(1, publishManager.getMkvFunctions().size());
        assertEquals(7, publishManager.getMkvObjects().size());
        assertTrue(publishManager.getMkvViews().isEmpty());
        // Filtering by type name keeps only records of that type, and a type with no records gives
        // an empty list.
        assertEquals(1, publishManager.getMkvRecords("Order").size());
        assertEquals("ORD.1", publishManager.getMkvRecords("Order").get(0).getName());
        assertTrue(publishManager.getMkvRecords("Quote").isEmpty());
    }

    @Test
    void publishAndAvailabilityListenersHearObjectsComeAndGo() throws Exception {
        MkvPublishListener publish = (object, published) -> heard.add(object.getName() + " " + published);
        MkvAvailabilityListener available = (name, up) -> heard.add(name + " available " + up);
        publishManager.addPublishListener(publish);
        // Watches ORD.1 only, and is added before that record exists.
        publishManager.addAvailabilityListener("ORD.1", available);
        IMkvRecord order = publishRecords();
        order.unpublish();
        // Each publish gives a publish event. For ORD.1 the availability event follows its publish
        // event, and on unpublish the publish event false again comes before availability false.
        assertEquals("[Order true, Fill true, FILL.1 true, ORD.1 true, ORD.1 available true, ORD.1 false, "
                + "ORD.1 available false]", heard.toString());

        heard.clear();
        publishManager.removePublishListener(publish);
        // With both listeners removed, publishing ORD.1 again is heard by nobody.
        publishManager.removeAvailabilityListener(available);
        order.publish();
        assertTrue(heard.isEmpty());
        publishManager.addAvailabilityListener("ORD.1", available);
        // Removing by name and listener also detaches an availability listener.
        publishManager.removeAvailabilityListener("ORD.1", available);
        order.unpublish();
        assertTrue(heard.isEmpty());
    }

    @Test
    void dataSupplyListenersHearEverySupplyUntilRemoved() throws Exception {
        IMkvRecord order = publishRecords();
        MkvDataSupplyListener listener = (record, supply) -> heard.add(record.getName() + supply);
        // Hears supplies to any record, receiving the record and only the fields supplied.
        publishManager.addDataSupplyListener(listener);
        order.supply(new String[] {"Qty"}, new Object[] {3});
        assertEquals("[ORD.1{1=3}]", heard.toString());
        // After removal, later supplies are not heard.
        publishManager.removeMkvDataSupplyListener(listener);
        order.supply(new String[] {"Qty"}, new Object[] {4});
        assertEquals(1, heard.size());
    }

    @Test
    void publishStopHoldsUpdatesAndPublishStartSendsEachChangedRecordOnce() throws Exception {
        IMkvRecord order = publishRecords();
        order.subscribe((record, name, supply) -> heard.add(name + supply));
        // publishStop holds back updates to subscribers, though record values still change.
        publishManager.publishStop();
        assertTrue(publishManager.isStop());
        order.supply(new String[] {"Qty"}, new Object[] {3});
        order.supply(new String[] {"Price"}, new Object[] {2.5});
        assertEquals("3", order.getValue("Qty").toString(), "values change while stopped");
        assertTrue(heard.isEmpty());

        publishManager.publishStart();
        assertFalse(publishManager.isStop());
        // publishStart sends one update per changed record holding every field supplied while
        // stopped: Qty at index 1 and Price at index 2.
        assertEquals("[ORD.1{1=3, 2=2.5}]", heard.toString());
    }
}
