/*
 * Tests message queues through the injected IMkvMQManager, using the Order type from OrderFixture.
 * Each test starts with a fresh Orders queue whose listener logs subscribe changes to heard.
 * Subscriptions log each message to the same list as action, supply and text, so one string checks
 * the order of both. The tests cover puts of each form, field-limited subscriptions, pause and
 * resume, closing, destroying, and refused inputs.
 */
package com.selvolix.mkv_wrappers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selvolix.mkv.enums.MkvMQAction;
import com.selvolix.mkv.enums.MkvMQStatus;
import com.selvolix.mkv.events.MkvMQSubscribeListener;
import com.selvolix.mkv.exceptions.MkvException;
import com.selvolix.mkv.exceptions.MkvInvalidSupplyException;
import com.selvolix.mkv.exceptions.MkvMQClosedException;
import com.selvolix.mkv.messagequeue.MkvMQConf;
import com.selvolix.mkv.messagequeue.MkvMQSubscribeConf;

import java.util.Collections;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Message queues through the injected IMkvMQManager.
 */
class MessageQueuesTest extends OrderFixture {

    /**
     * The fourth value carries whatever text the message has: the key for a keyed put, the name
     * for a user action, and the message for an error.
     */
    private final MkvMQSubscribeListener subscriber =
            (subscription, action, supply, text) -> heard.add(action + " " + supply + " " + text);

    private IMkvMQManager manager;
    private IMkvSupplyFactory supplies;
    private IMkvMQ queue;

    @BeforeEach
    void createQueue() throws Exception {
        manager = injector.getInstance(IMkvMQManager.class);
        supplies = injector.getInstance(IMkvSupplyFactory.class);
        // The listener gets the queue and whether it is now subscribed, logged as "Orders
        // subscribed true" or "false".
        queue = manager.create("Orders", type, new MkvMQConf(),
                (mq, subscribed) -> heard.add(mq.getName() + " subscribed " + subscribed));
    }

    @Test
    void everyPutReachesTheSubscriptionAndItsRecordKeepsTheLastValues() throws Exception {
        IMkvMQSubscribe subscription = manager.createSubscription("Orders", subscriber, new MkvMQSubscribeConf());
        assertSame(subscriber, subscription.getListener());
        assertEquals(MkvMQStatus.STATUS_OPEN, subscription.getStatus());
        assertEquals("Order", subscription.getMkvType().getName());
        // A put without a key logs null text, a key is logged as the text, and the explicit DATA
        // put carries all three fields.
        queue.put(supplies.create(new Object[] {"ABC", 5}));
        queue.put(supplies.create("DEF"), "k1");
        queue.put(supplies.create(new Object[] {"GHI", 6, 1.5}), "k2", MkvMQAction.DATA);
        // A FLUSH, a user action, an error and a final flush each arrive as one message, in the
        // order sent, with a null supply.
        queue.put(MkvMQAction.FLUSH);
        queue.putUserAction("halt");
        queue.setError("disk full");
        queue.flush();
        assertEquals("[Orders subscribed true, DATA {0=ABC, 1=5} null, DATA {0=DEF} k1, "
                + "DATA {0=GHI, 1=6, 2=1.5} k2, FLUSH null null, USER_ACTION null halt, ERROR null disk full, "
                + "FLUSH null null]", heard.toString());
        // The subscription's record keeps the last data supply, the three-field one.
        assertEquals("{0=GHI, 1=6, 2=1.5}", subscription.getMkvRecord().getSupply().toString());
        assertEquals("PUSH", queue.getType());
    }

    @Test
    void fieldSubscriptionsGetOnlyTheirFields() throws Exception {
        IMkvMQSubscribe subscription = manager.createSubscription("Orders", subscriber, null);
        // Unsubscribing Symbol and Price leaves only Qty. {ABC, 5, 1.5} therefore arrives as
        // {1=5}, and the DEF supply, which sets only Symbol, delivers nothing.
        subscription.unsubscribe(new String[] {"Symbol", "Price"});
        queue.put(supplies.create(new Object[] {"ABC", 5, 1.5}));
        queue.put(supplies.create("DEF"));
        // A full unsubscribe logs subscribed false; subscribing to Price logs true again, and only
        // field 2 arrives afterwards.
        subscription.unsubscribe();
        subscription.subscribe(new String[] {"Price"});
        queue.put(supplies.create(new Object[] {"ABC", 5, 2.5}));
        assertEquals("[Orders subscribed true, DATA {1=5} null, Orders subscribed false, Orders subscribed true, "
                + "DATA {2=2.5} null]", heard.toString());
    }

    @Test
    void pauseHoldsMessagesAndResumeDeliversThem() throws Exception {
        IMkvMQSubscribe subscription = manager.createSubscription("Orders", subscriber, null);
        // Clearing drops the "subscribed true" entry logged when the subscription was created.
        heard.clear();
        subscription.pause();
        queue.put(supplies.create("ABC"));
        queue.put(supplies.create("DEF"));
        // While paused, the two puts wait in the queue. Resume delivers them in order and empties
        // the queue.
        assertEquals(2, queue.getSize());
        assertEquals(0, heard.size());
        subscription.resume();
        assertEquals(0, queue.getSize());
        assertEquals("[DATA {0=ABC} null, DATA {0=DEF} null]", heard.toString());
    }

    @Test
    void closeReportsTheStatusAndLaterPutsThrow() throws Exception {
        IMkvMQSubscribe subscription = manager.createSubscription("Orders", subscriber, null);
        // close(0) marks the subscription closed, and later puts of every form throw
        // MkvMQClosedException.
        queue.close(0);
        assertEquals(MkvMQStatus.STATUS_CLOSED, subscription.getStatus());
        assertThrows(MkvMQClosedException.class, () -> queue.put(supplies.create("ABC"), null, MkvMQAction.DATA));
        assertThrows(MkvMQClosedException.class, () -> queue.putUserAction("halt"));
        assertThrows(MkvMQClosedException.class, () -> queue.put(MkvMQAction.FLUSH));
    }

    @Test
    void closingASubscriptionAndDestroyingTheQueueEndThem() throws Exception {
        IMkvMQSubscribe subscription = manager.createSubscription("Orders", subscriber, null);
        // getSubscription returns an equal wrapper over the same underlying subscription.
        assertSame(subscription.asMkvMQSubscribe(), manager.getSubscription("Orders").asMkvMQSubscribe());
        assertEquals(subscription, manager.getSubscription("Orders"));
        assertTrue(Collections.singletonList(queue).contains(queue));
        manager.closeSubscription(subscription);
        assertNull(manager.getSubscription("Orders"));
        assertEquals(MkvMQStatus.STATUS_CLOSED, subscription.getStatus());
        // Once the subscription is closed, this put reaches no listener; the only entry logged is
        // the false notification.
        queue.put(supplies.create("ABC"));
        assertEquals("[Orders subscribed true, Orders subscribed false]", heard.toString());

        // After destroy, puts throw IllegalStateException and the name Orders is free for one new
        // queue; a second create with that name throws MkvException.
        queue.destroy();
        assertThrows(IllegalStateException.class, () -> queue.put(supplies.create("ABC")));
        IMkvType type = injector.getInstance(IMkvPublishManager.class).getMkvType("Order");
        assertNotNull(manager.create("Orders", type, null), "the name is free again");
        assertThrows(MkvException.class, () -> manager.create("Orders", type, null));
    }

    @Test
    void emptySuppliesAndUnknownQueuesAreRefused() throws Exception {
        // An empty supply or an empty user action throws MkvInvalidSupplyException. A subscription
        // to an unknown queue returns null, and a null listener throws IllegalArgumentException.
        assertThrows(MkvInvalidSupplyException.class, () -> queue.put(supplies.empty(), "k", MkvMQAction.DATA));
        assertThrows(MkvInvalidSupplyException.class, () -> queue.putUserAction(""));
        assertNull(manager.createSubscription("Unknown", subscriber, null));
        assertThrows(IllegalArgumentException.class, () -> manager.createSubscription("Orders", null, null));
    }
}
