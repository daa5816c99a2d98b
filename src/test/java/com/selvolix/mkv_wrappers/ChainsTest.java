/*
 * Tests the chain wrapper, a list of record names tied to one type, built by the injected factory
 * or by MkvChainFactoryImpl directly. One test walks the java.util.List operations. The others
 * publish the chain and check three things: subscribed listeners get the whole list after each
 * change, edit mode batches changes into one update, and subscribing before publishing or after
 * unpublishing throws. ComponentFixture starts a fresh component for each test.
 */
package com.selvolix.mkv_wrappers;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selvolix.mkv.events.MkvChainListener;
import com.selvolix.mkv.exceptions.MkvObjectNotAvailableException;
import com.selvolix.mkv_wrappers.factory.IMkvChainFactory;
import com.selvolix.mkv_wrappers.factory.impl.MkvChainFactoryImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Chains from the injected ISF factory and from MkvChainFactoryImpl.
 */
class ChainsTest extends ComponentFixture {

    private final List<Object> heard = new ArrayList<Object>();

    /**
     * The listener stores a copy because the chain keeps changing after the callback; storing the
     * chain itself would make every entry show the final contents.
     */
    private final MkvChainListener listener = chain -> heard.add(new ArrayList<Object>(chain));

    @Test
    void listOperationsEditTheChain() throws Exception {
        IMkvChain chain = injector.getInstance(IMkvChainFactory.class).create("Orders", "Order");
        assertTrue(chain.isEmpty());
        chain.add("ORD.2");
        chain.add(0, "ORD.1");
        chain.addAll(Arrays.asList("ORD.3", "ORD.4"));
        chain.addAll(1, Arrays.asList("ORD.5"));
        // Trace: add ORD.2 gives [2]; add(0, ORD.1) gives [1, 2]; addAll gives [1, 2, 3, 4];
        // addAll(1, [5]) gives [1, 5, 2, 3, 4].
        assertEquals(Arrays.asList("ORD.1", "ORD.5", "ORD.2", "ORD.3", "ORD.4"), new ArrayList<Object>(chain));
        // set returns the element it replaced. After remove(0) returns ORD.1 and remove("ORD.4")
        // returns true, the chain is [ORD.6, ORD.2, ORD.3].
        assertEquals("ORD.5", chain.set(1, "ORD.6"));
        assertEquals("ORD.1", chain.remove(0));
        assertTrue(chain.remove("ORD.4"));
        assertEquals(Arrays.asList("ORD.6", "ORD.2", "ORD.3"), chain.subList(0, 3));
        assertTrue(chain.contains("ORD.2"));
        assertTrue(chain.containsAll(Arrays.asList("ORD.2", "ORD.3")));
        assertEquals(1, chain.indexOf("ORD.2"));
        chain.add("ORD.2");
        // A second ORD.2 at the end makes [6, 2, 3, 2], so lastIndexOf gives 3 where indexOf gave
        // 1.
        assertEquals(3, chain.lastIndexOf("ORD.2"));
        // removeAll drops both ORD.2 entries and leaves [6, 3]; retainAll then keeps only ORD.3.
        assertTrue(chain.removeAll(Arrays.asList("ORD.2")));
        assertTrue(chain.retainAll(Arrays.asList("ORD.3")));
        assertArrayEquals(new Object[] {"ORD.3"}, chain.toArray());
        assertArrayEquals(new Object[] {"ORD.3"}, chain.toArray(new Object[0]));
        assertEquals("ORD.3", chain.iterator().next());
        assertEquals("ORD.3", chain.listIterator().next());
        // listIterator(1) starts after the only element, so it has no next.
        assertFalse(chain.listIterator(1).hasNext());
        assertEquals("ORD.3", chain.get(0));
        assertEquals(1, chain.size());
        chain.clear();
        assertEquals(0, chain.size());

        assertEquals("Order", chain.getType());
        chain.setErrorCode((byte) -3);
        assertEquals(-3, chain.getErrorCode());
    }

    @Test
    void listenersHearEachChangeOfThePublishedChain() throws Exception {
        // The chain is built without the injector, yet once it is published the injector's publish
        // manager returns an equal chain, so both paths reach the same running component.
        IMkvChain chain = new MkvChainFactoryImpl().create("Orders", "Order");
        chain.add("ORD.1");
        chain.publish();
        assertEquals(chain, injector.getInstance(IMkvPublishManager.class).getMkvChain("Orders"));
        chain.subscribe(listener);
        assertTrue(chain.isSubscribed(listener));
        assertTrue(chain.isRemotelySubscribed());
        chain.add("ORD.2");
        chain.remove("ORD.1");
        // Each change sends the listener one copy of the full list: [ORD.1, ORD.2] after the add
        // and [ORD.2] after the remove.
        assertEquals("[[ORD.1, ORD.2], [ORD.2]]", heard.toString());

        heard.clear();
        chain.unsubscribe(listener);
        chain.add("ORD.3");
        assertTrue(heard.isEmpty());
        // With its only listener removed, the chain reports no subscription at all.
        assertFalse(chain.isSubscribed());
    }

    @Test
    void editModeBatchesTheChangesIntoOneUpdate() throws Exception {
        IMkvChain chain = injector.getInstance(IMkvChainFactory.class).create("Orders", "Order");
        chain.publish();
        chain.subscribe(listener);
        // Between edit(true) and edit(false) no update goes out; the four changes arrive as one
        // update holding the final list [ORD.3].
        chain.edit(true);
        chain.add("ORD.1");
        chain.add("ORD.2");
        chain.clear();
        chain.add("ORD.3");
        assertTrue(heard.isEmpty());
        chain.edit(false);
        assertEquals("[[ORD.3]]", heard.toString());
    }

    @Test
    void subscribingToAnUnpublishedChainThrows() throws Exception {
        IMkvChain chain = injector.getInstance(IMkvChainFactory.class).create("Orders", "Order");
        assertThrows(MkvObjectNotAvailableException.class, () -> chain.subscribe(listener));
        chain.publish();
        // After unpublishing, the chain is unavailable again, just as it was before it was first
        // published.
        chain.unpublish();
        assertThrows(MkvObjectNotAvailableException.class, () -> chain.subscribe(listener));
    }
}
