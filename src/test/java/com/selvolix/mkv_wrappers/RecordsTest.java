/*
 * Checks records made by the injected IMkvRecordFactory and by a directly constructed
 * MkvRecordFactoryImpl, on the Order type from OrderFixture. It covers supplying by index, by name
 * and by whole supply, reading values back, subscribing to all or some fields, lookup through the
 * publish manager and the exceptions for bad input. The fixture's listener reports appear in heard
 * as the record name followed by the supplied fields keyed by index.
 */
package com.selvolix.mkv_wrappers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selvolix.mkv.exceptions.MkvInvalidSupplyException;
import com.selvolix.mkv.exceptions.MkvObjectNotAvailableException;
import com.selvolix.mkv.exceptions.MkvTypeNotFoundException;
import com.selvolix.mkv_wrappers.factory.IMkvRecordFactory;
import com.selvolix.mkv_wrappers.factory.impl.MkvRecordFactoryImpl;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Records from the injected ISF factory and from MkvRecordFactoryImpl.
 */
class RecordsTest extends OrderFixture {

    @Test
    void suppliesByIndexNameAndSupplySetTheValues() throws Exception {
        IMkvRecord record = record("ORD.1");
        assertEquals("Order", record.getType());
        // The supplies below show the three fields Symbol, Qty and Price at indices 0, 1 and 2.
        assertEquals(3, record.getMkvType().size());
        record.supply(new int[] {0}, new Object[] {"ABC"});
        record.supply(new String[] {"Qty"}, new Object[] {100});
        // A supply built from an array fills fields from index 0, so XYZ replaces ABC in Symbol.
        record.supply(injector.getInstance(IMkvSupplyFactory.class).create(new Object[] {"XYZ"}));
        assertEquals("XYZ", record.getValue(0).toString());
        assertEquals("100", record.getValue("Qty").toString());
        assertNull(record.getValue("Price"), "never supplied");
        // The record's supply holds only the fields supplied so far, keyed by index.
        assertEquals("{0=XYZ, 1=100}", record.getSupply().toString());

        // cloneSupply gives a separate object with the same content.
        assertNotSame(record.getSupply(), record.cloneSupply());
        assertEquals(record.getSupply().toString(), record.cloneSupply().toString());
        assertTrue(record.getLastTStamp() > 0);
    }

    @Test
    void subscribersGetTheSuppliedFieldsUntilTheyUnsubscribe() throws Exception {
        IMkvRecord record = record("ORD.1");
        record.supply(new String[] {"Symbol"}, new Object[] {"ABC"});
        record.subscribe(listener);
        // Subscribing delivers the values already set at once, limited to the fields supplied.
        assertEquals("[ORD.1{0=ABC}]", heard.toString(), "the values already set come at once");
        assertTrue(record.isSubscribed(listener));
        // Expected true for Qty after this whole-record subscription.
        assertTrue(record.isRemotelySubscribed(new String[] {"Qty"}));

        heard.clear();
        record.supply(new String[] {"Qty", "Price"}, new Object[] {5, 1.5});
        // One update carries all the fields supplied in one call.
        assertEquals("[ORD.1{1=5, 2=1.5}]", heard.toString());

        heard.clear();
        record.unsubscribe(listener);
        record.supply(new int[] {1}, new Object[] {6});
        assertTrue(heard.isEmpty());
        // Once the only listener leaves, the record reports no subscription.
        assertFalse(record.isSubscribed());
    }

    @Test
    void fieldSubsetsReachOnlyTheirListener() throws Exception {
        IMkvRecord record = record("ORD.1");
        List<String> prices = new ArrayList<String>();
        record.subscribe(new String[] {"Qty"}, listener);
        // Index 7 lies past the type's three fields; subscribing with it is accepted here, but
        // isSubscribed with 7 alone throws IndexOutOfBoundsException.
        record.subscribe(new int[] {2, 7}, (r, name, supply) -> prices.add(String.valueOf(supply)));
        assertTrue(record.isSubscribed(listener, new String[] {"Qty"}));
        // isSubscribed with a listener checks that listener's own fields: Qty yes, Price no.
        assertFalse(record.isSubscribed(listener, new int[] {2}));
        assertFalse(record.isSubscribed(new String[] {"Side"}));
        assertThrows(IndexOutOfBoundsException.class, () -> record.isSubscribed(new int[] {7}));

        // A supply to Qty and Price is split so each listener gets only its own fields.
        record.supply(new int[] {1, 2}, new Object[] {5, 1.5});
        assertEquals("[ORD.1{1=5}]", heard.toString());
        assertEquals("[{2=1.5}]", prices.toString());

        record.unsubscribe(new String[] {"Qty"}, listener);
        // Unsubscribing the listener's only field set removes it entirely.
        assertFalse(record.isSubscribed(listener));
    }

    @Test
    void plainFactoryRecordIsFoundByThePublishManager() throws Exception {
        // A record from the plain factory is found by the publish manager as an equal wrapper with
        // the same hash code, and its origin is the test component.
        IMkvRecord record = new MkvRecordFactoryImpl().create("ORD.2", "Order");
        record.publish();
        IMkvRecord found = injector.getInstance(IMkvPublishManager.class).getMkvRecord("ORD.2");
        assertEquals(record, found);
        assertEquals(record.hashCode(), found.hashCode(), "equal wrappers hash alike");
        assertEquals(TestHost.COMPONENT, found.getOrig());
    }

    @Test
    void recordOnAnUnpublishedTypeThrows() {
        // Both factories throw MkvTypeNotFoundException for a type never published.
        assertThrows(MkvTypeNotFoundException.class,
                () -> injector.getInstance(IMkvRecordFactory.class).create("X.1", "Unknown"));
        assertThrows(MkvTypeNotFoundException.class, () -> new MkvRecordFactoryImpl().create("X.1", "Unknown"));
    }

    @Test
    void badSuppliesThrowAndChangeNothing() throws Exception {
        IMkvRecord record = record("ORD.1");
        // An unknown name, an index past the last field, and more indices than values each throw
        // and leave the supply empty.
        assertThrows(MkvInvalidSupplyException.class, () -> record.supply(new String[] {"Side"}, new Object[] {"B"}));
        assertThrows(MkvInvalidSupplyException.class, () -> record.supply(new int[] {3}, new Object[] {"B"}));
        assertThrows(MkvInvalidSupplyException.class, () -> record.supply(new int[] {0, 1}, new Object[] {"B"}));
        assertEquals("{}", record.getSupply().toString());

        // A record created but not published refuses both supplies and subscriptions with
        // MkvObjectNotAvailableException.
        IMkvRecord unpublished = injector.getInstance(IMkvRecordFactory.class).create("ORD.3", "Order");
        assertThrows(MkvObjectNotAvailableException.class,
                () -> unpublished.supply(new int[] {0}, new Object[] {"B"}));
        assertThrows(MkvObjectNotAvailableException.class, () -> unpublished.subscribe(listener));
    }
}
