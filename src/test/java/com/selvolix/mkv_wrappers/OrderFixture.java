package com.selvolix.mkv_wrappers;

import com.google.inject.Injector;
import com.selvolix.mkv.enums.MkvFieldType;
import com.selvolix.mkv.events.MkvRecordListener;
import com.selvolix.mkv_wrappers.factory.IMkvRecordFactory;
import com.selvolix.mkv_wrappers.factory.IMkvTypeFactory;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Starts the component with the Order type published, and keeps what the listeners hear.
 */
abstract class OrderFixture {

    static final String[] FIELDS = {"Symbol", "Qty", "Price"};

    static final MkvFieldType[] TYPES = {MkvFieldType.STRING, MkvFieldType.INT, MkvFieldType.REAL};

    final List<String> heard = new ArrayList<String>();

    final MkvRecordListener listener = (record, name, supply) -> heard.add(name + supply);

    Injector injector;

    IMkvType type;

    @BeforeEach
    void start() throws Exception {
        injector = TestHost.start();
        type = injector.getInstance(IMkvTypeFactory.class).create("Order", FIELDS, TYPES);
        type.publish();
    }

    @AfterEach
    void stop() {
        TestHost.stop();
    }

    IMkvRecord record(String name) throws Exception {
        IMkvRecord record = injector.getInstance(IMkvRecordFactory.class).create(name, "Order");
        record.publish();
        return record;
    }
}
