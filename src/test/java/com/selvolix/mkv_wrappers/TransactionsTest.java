/*
 * Checks that a record's transaction reaches the publish manager's transaction listeners along
 * with the record, the supply and a caller for the result. It also covers the reply when no
 * listener is registered, and the throws before publishing or with too many values. The publisher
 * and the caller both append to one list, so the order of their entries is checked as well.
 */
package com.selvolix.mkv_wrappers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.selvolix.mkv.events.MkvTransactionCallListener;
import com.selvolix.mkv.events.MkvTransactionListener;
import com.selvolix.mkv.exceptions.MkvInvalidSupplyException;
import com.selvolix.mkv.exceptions.MkvObjectNotAvailableException;
import com.selvolix.mkv_wrappers.factory.IMkvRecordFactory;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * A record's transaction reaches the publisher.
 */
class TransactionsTest extends OrderFixture {

    private final List<String> results = new ArrayList<String>();

    /**
     * Records each result as code and text separated by a space, for example "0 accepted".
     */
    private final MkvTransactionCallListener caller = (code, text) -> results.add(code + " " + text);

    private IMkvRecord record;

    @BeforeEach
    void createRecord() throws Exception {
        // The record is created but not published; each test publishes it when it needs to.
        record = injector.getInstance(IMkvRecordFactory.class).create("ORD.1", "Order");
    }

    @Test
    void transactionListenersGetTheRecordSupplyAndCaller() throws Exception {
        IMkvPublishManager publishManager = injector.getInstance(IMkvPublishManager.class);
        MkvTransactionListener publisher = (target, supply, call) -> {
            results.add(target.getName() + supply);
            // The publisher answers through the caller it was handed, which is how "0 accepted"
            // reaches the list.
            call.onResult((byte) 0, "accepted");
        };
        publishManager.addTransactionListener(publisher);
        record.publish();
        record.transaction(injector.getInstance(IMkvSupplyFactory.class).create(new Object[] {"ABC", 5}), caller);
        // The publisher's entry comes first (record name followed by supply), then the caller's
        // result.
        assertEquals("[ORD.1{0=ABC, 1=5}, 0 accepted]", results.toString());
        assertEquals("{}", record.getSupply().toString(), "the publisher decides what to supply");

        results.clear();
        publishManager.removeTransactionListener(publisher);
        record.transaction(injector.getInstance(IMkvSupplyFactory.class).create("ABC"), caller);
        assertEquals(1, results.size());
        // Without a listener the caller still gets exactly one result, and its text starts with
        // the code 1.
        assertEquals('1', results.get(0).charAt(0), "no transaction listener: a non-zero code");
    }

    @Test
    void transactionOnAnUnpublishedRecordOrWithABadSupplyThrows() throws Exception {
        IMkvSupplyFactory supplies = injector.getInstance(IMkvSupplyFactory.class);
        // Before publish the transaction throws, whatever the supply holds.
        assertThrows(MkvObjectNotAvailableException.class, () -> record.transaction(supplies.create("A"), caller));
        record.publish();
        assertThrows(MkvInvalidSupplyException.class,
                () -> record.transaction(supplies.create(new Object[] {1, 2, 3, 4}), caller));
    }
}
