/*
 * Checks persistent subscriptions: record sets that follow named records, including ones published
 * after being added, and persistent chains that follow a chain's members and their updates. Chain
 * changes reach chainListener as the chain's contents and record updates reach the fixture's
 * listener. Both write into heard, so each test reads how the two interleave from one list.
 * Subscriptions last until closed, cleared or ended by unsubscribeAll.
 */
package com.selvolix.mkv_wrappers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selvolix.mkv.events.MkvChainListener;
import com.selvolix.mkv_wrappers.factory.IMkvChainFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Persistent record sets and persistent chains.
 */
class SubscribeManagerTest extends OrderFixture {

    /**
     * Copies the chain into a list so the text shows its members at the moment of the call.
     */
    private final MkvChainListener chainListener = chain -> heard.add("chain" + new ArrayList<Object>(chain));

    private IMkvSubscribeManager subscribeManager;

    /**
     * Gets the manager before each test.
     */
    @BeforeEach
    void subscribeManager() {
        subscribeManager = injector.getInstance(IMkvSubscribeManager.class);
    }

    @Test
    void recordSetDeliversItsRecordsAlsoOnesPublishedLaterUntilClosed() throws Exception {
        IMkvRecord first = record("ORD.1");
        first.supply(new String[] {"Qty"}, new Object[] {1});
        // The set follows only Qty, so the Symbol part of ORD.2's supply below is not heard.
        IMkvPersistentRecordSet set = subscribeManager.persistentSubscribe(listener, new String[] {"Qty"});
        assertTrue(set.add("ORD.1"));
        // add returns false for a name already in the set, while a name not yet published is
        // accepted.
        assertFalse(set.add("ORD.1"));
        assertTrue(set.add("ORD.2"));
        assertEquals("[ORD.1{1=1}]", heard.toString(), "the record's values come at once");

        IMkvRecord later = record("ORD.2");
        later.supply(new String[] {"Symbol", "Qty"}, new Object[] {"ABC", 2});
        // ORD.2 is delivered once it exists, with only its subscribed field.
        assertEquals("[ORD.1{1=1}, ORD.2{1=2}]", heard.toString());

        heard.clear();
        // Removing a name stops its updates, and closing stops the whole set.
        set.remove("ORD.1");
        first.supply(new String[] {"Qty"}, new Object[] {3});
        assertTrue(heard.isEmpty());
        set.close();
        later.supply(new String[] {"Qty"}, new Object[] {4});
        assertTrue(heard.isEmpty());
    }

    @Test
    void retainAllAndClearDropRecordsFromTheSet() throws Exception {
        IMkvRecord first = record("ORD.1");
        IMkvRecord second = record("ORD.2");
        IMkvPersistentRecordSet set = subscribeManager.persistentSubscribe(listener);
        set.add("ORD.1");
        set.add("ORD.2");
        // retainAll keeps only the listed names, so ORD.1's supply is dropped; clear then empties
        // the set.
        set.retainAll(Arrays.asList("ORD.2"));
        first.supply(new String[] {"Qty"}, new Object[] {1});
        second.supply(new String[] {"Qty"}, new Object[] {2});
        assertEquals("[ORD.2{1=2}]", heard.toString());
        set.clear();
        second.supply(new String[] {"Qty"}, new Object[] {3});
        assertEquals(1, heard.size());
    }

    @Test
    void persistentChainFollowsTheChainAndItsRecords() throws Exception {
        IMkvRecord first = record("ORD.1");
        // Subscribed before the chain exists; reports begin once the chain is published.
        IMkvPersistentChain followed = subscribeManager.persistentSubscribe("Orders", chainListener, listener);
        IMkvChain chain = injector.getInstance(IMkvChainFactory.class).create("Orders", "Order");
        chain.add("ORD.1");
        chain.publish();
        chain.add("ORD.2");
        IMkvRecord later = record("ORD.2");
        first.supply(new String[] {"Qty"}, new Object[] {1});
        later.supply(new String[] {"Qty"}, new Object[] {2});
        // Events come in call order: the chain published with ORD.1, then ORD.2 added before its
        // record existed, then the two supplies, ORD.2 being followed once published.
        assertEquals("[chain[ORD.1], chain[ORD.1, ORD.2], ORD.1{1=1}, ORD.2{1=2}]", heard.toString());

        heard.clear();
        chain.remove("ORD.1");
        first.supply(new String[] {"Qty"}, new Object[] {3});
        // A record removed from the chain is no longer followed, so only the chain change is
        // heard, not ORD.1's supply.
        assertEquals(1, heard.size(), "only the chain's change");
        // After close, neither chain changes nor record updates reach the listeners.
        followed.close();
        chain.add("ORD.1");
        later.supply(new String[] {"Qty"}, new Object[] {4});
        assertEquals(1, heard.size());
    }

    @Test
    void unsubscribeAllEndsTheSubscriptionsOfAListenerOrOfAll() throws Exception {
        IMkvRecord order = record("ORD.1");
        IMkvChain chain = injector.getInstance(IMkvChainFactory.class).create("Orders", "Order");
        chain.add("ORD.1");
        chain.publish();
        subscribeManager.persistentSubscribe("Orders", chainListener, listener, new String[] {"Qty"});
        List<String> other = new ArrayList<String>();
        subscribeManager.persistentSubscribe((record, name, supply) -> other.add(name)).add("ORD.1");

        // Ending chainListener's subscriptions also stops that persistent chain's record updates,
        // while the other listener's set is untouched.
        subscribeManager.unsubscribeAll(chainListener);
        heard.clear();
        order.supply(new String[] {"Qty"}, new Object[] {1});
        chain.add("ORD.2");
        assertTrue(heard.isEmpty());
        assertEquals("[ORD.1]", other.toString());

        subscribeManager.persistentSubscribe(listener).add("ORD.1");
        // With a record listener, unsubscribeAll ends that listener's record set.
        subscribeManager.unsubscribeAll(listener);
        heard.clear();
        order.supply(new String[] {"Qty"}, new Object[] {2});
        assertTrue(heard.isEmpty());
        // With no argument, unsubscribeAll ends every remaining subscription, so other gets no
        // third entry.
        subscribeManager.unsubscribeAll();
        order.supply(new String[] {"Qty"}, new Object[] {3});
        assertEquals("[ORD.1, ORD.1]", other.toString());
    }
}
