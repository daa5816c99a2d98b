/*
 * Tests patterns made by the injected factory and by MkvPatternFactoryImpl on the Order type; in
 * these tests ORD. gathers ORD.1 and ORD.2 but not FILL.1. The tests check that a subscription
 * reaches matching records published before and after it, limited to the chosen fields. They also
 * cover per-listener field subscriptions, and the exceptions for an unpublished pattern, an
 * unknown field name and an out-of-range index.
 */
package com.selvolix.mkv_wrappers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selvolix.mkv.exceptions.MkvFieldNotFoundException;
import com.selvolix.mkv.exceptions.MkvObjectNotAvailableException;
import com.selvolix.mkv_wrappers.factory.IMkvPatternFactory;
import com.selvolix.mkv_wrappers.factory.impl.MkvPatternFactoryImpl;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Patterns from the injected ISF factory and from MkvPatternFactoryImpl.
 */
class PatternsTest extends OrderFixture {

    @Test
    void subscriptionHearsEveryMatchingRecordAlsoOnesPublishedLater() throws Exception {
        IMkvRecord first = record("ORD.1");
        IMkvRecord other = record("FILL.1");
        IMkvPattern pattern = injector.getInstance(IMkvPatternFactory.class).create("ORD.", "Order");
        pattern.publish();
        assertEquals("Order", pattern.getType());
        // The pattern's type has the three Order fields.
        assertEquals(3, pattern.getMkvType().size());
        pattern.subscribe(new String[] {"Qty"}, listener);
        // ORD.2 is published after the subscription, yet it still joins the pattern and reports it
        // through getPattern.
        IMkvRecord later = record("ORD.2");
        assertEquals("ORD.", later.getPattern().getName());
        assertEquals(pattern, injector.getInstance(IMkvPublishManager.class).getMkvPattern("ORD."));

        first.supply(new String[] {"Qty", "Price"}, new Object[] {1, 2.0});
        later.supply(new String[] {"Qty"}, new Object[] {2});
        other.supply(new String[] {"Qty"}, new Object[] {3});
        // Only Qty reaches the listener, so ORD.1's supply of Qty and Price is heard as {1=1}, and
        // FILL.1 is not heard at all.
        assertEquals("[ORD.1{1=1}, ORD.2{1=2}]", heard.toString());
        assertTrue(pattern.isSubscribed(listener, new String[] {"Qty"}));
        // No subscription covers field index 2 (Price).
        assertFalse(pattern.isSubscribed(new int[] {2}));

        heard.clear();
        pattern.unsubscribe(listener);
        first.supply(new String[] {"Qty"}, new Object[] {4});
        assertTrue(heard.isEmpty());
        assertFalse(pattern.isSubscribed());
    }

    @Test
    void plainFactoryPatternSubscribesPerListenerAndField() throws Exception {
        IMkvPattern pattern = new MkvPatternFactoryImpl().create("ORD.", "Order");
        pattern.publish();
        List<String> all = new ArrayList<String>();
        // Index 9 lies past the three fields, yet subscribe does not throw, and only field 0
        // reaches this listener.
        pattern.subscribe(new int[] {0, 9}, listener);
        // A listener subscribed without a field list receives every supplied field.
        pattern.subscribe((record, name, supply) -> all.add(name + supply));
        // Symbol and Qty are covered between the two subscriptions, so both report as remotely
        // subscribed.
        assertTrue(pattern.isRemotelySubscribed(new String[] {"Symbol", "Qty"}));
        assertTrue(pattern.isSubscribed(listener, new int[] {0}));

        record("ORD.1").supply(new int[] {0, 1}, new Object[] {"ABC", 5});
        assertEquals("[ORD.1{0=ABC}]", heard.toString());
        assertEquals("[ORD.1{0=ABC, 1=5}]", all.toString());

        // Symbol was this listener's only field, so unsubscribing it leaves the listener with no
        // subscription.
        pattern.unsubscribe(new String[] {"Symbol"}, listener);
        assertFalse(pattern.isSubscribed(listener));
    }

    @Test
    void badSubscriptionsAndQueriesThrow() throws Exception {
        IMkvPattern pattern = injector.getInstance(IMkvPatternFactory.class).create("ORD.", "Order");
        // Subscribing before publish throws MkvObjectNotAvailableException.
        assertThrows(MkvObjectNotAvailableException.class, () -> pattern.subscribe(listener));
        pattern.publish();
        // The unknown name Side throws MkvFieldNotFoundException in each query form, while index 3
        // or -1 throws IndexOutOfBoundsException.
        assertThrows(MkvFieldNotFoundException.class, () -> pattern.isSubscribed(new String[] {"Side"}));
        assertThrows(MkvFieldNotFoundException.class, () -> pattern.isSubscribed(listener, new String[] {"Side"}));
        assertThrows(MkvFieldNotFoundException.class, () -> pattern.isRemotelySubscribed(new String[] {"Side"}));
        assertThrows(IndexOutOfBoundsException.class, () -> pattern.isSubscribed(new int[] {3}));
        assertThrows(IndexOutOfBoundsException.class, () -> pattern.isSubscribed(listener, new int[] {-1}));
    }
}
