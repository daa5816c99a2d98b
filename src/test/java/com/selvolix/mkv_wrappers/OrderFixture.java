/*
 * Extends ComponentFixture to create and publish an Order type before each test, with fields
 * Symbol STRING, Qty INT and Price REAL. This runs after the superclass has started the component.
 * Subclasses share heard and a record listener that logs into it, and call record to get published
 * Order records.
 */
package com.selvolix.mkv_wrappers;

import com.selvolix.mkv.enums.MkvFieldType;
import com.selvolix.mkv.events.MkvRecordListener;
import com.selvolix.mkv_wrappers.factory.IMkvRecordFactory;
import com.selvolix.mkv_wrappers.factory.IMkvTypeFactory;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;

/**
 * Publishes the Order type in the started component, and keeps what the listeners hear.
 */
abstract class OrderFixture extends ComponentFixture {

    static final String[] FIELDS = {"Symbol", "Qty", "Price"};

    static final MkvFieldType[] TYPES = {MkvFieldType.STRING, MkvFieldType.INT, MkvFieldType.REAL};

    final List<String> heard = new ArrayList<String>();

    /**
     * Entries read like ORD.1{1=1}: the record name followed by the supply's string form.
     */
    final MkvRecordListener listener = (record, name, supply) -> heard.add(name + supply);

    IMkvType type;

    @BeforeEach
    void publishOrderType() throws Exception {
        type = injector.getInstance(IMkvTypeFactory.class).create("Order", FIELDS, TYPES);
        type.publish();
    }

    /**
     * Works only once the Order type has been published, which publishOrderType does before each
     * test.
     */
    IMkvRecord record(String name) throws Exception {
        IMkvRecord record = injector.getInstance(IMkvRecordFactory.class).create(name, "Order");
        record.publish();
        return record;
    }
}
