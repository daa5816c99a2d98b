/*
 * Builds one Guice injector from the provider and wrapper modules, starts the component through
 * the IMkv it makes, and publishes an Order type with three fields. It then publishes an ORD.1
 * record of that type, subscribes a listener that prints each update, and supplies two fields
 * before stopping. Each object is published before anything refers to it: the type before the
 * record that names it, and the record before it is subscribed.
 */
package com.selvolix.example;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.selvolix.mkv.enums.MkvFieldType;
import com.selvolix.mkv_wrapper.guice.MkvProviderModule;
import com.selvolix.mkv_wrapper.guice.MkvWrapperModule;
import com.selvolix.mkv_wrappers.IMkv;
import com.selvolix.mkv_wrappers.IMkvRecord;
import com.selvolix.mkv_wrappers.factory.IMkvFactory;
import com.selvolix.mkv_wrappers.factory.IMkvRecordFactory;
import com.selvolix.mkv_wrappers.factory.IMkvTypeFactory;

/**
 * Does the module host's part, then publishes a record and prints the update its subscriber gets.
 */
public final class Example {

    private Example() {
    }

    public static void main(String[] args) throws Exception {
        Injector injector = Guice.createInjector(new MkvProviderModule(), new MkvWrapperModule());
        IMkv component = injector.getInstance(IMkvFactory.class).create();
        component.start();
        // The properties come from the started component; the lifecycle tests show getProperties
        // throwing IllegalStateException when the component is not running.
        component.getProperties().setProperty("mkv.component", "Example");

        injector.getInstance(IMkvTypeFactory.class).create("Order",
                new String[] {"Symbol", "Qty", "Price"},
                new MkvFieldType[] {MkvFieldType.STRING, MkvFieldType.INT, MkvFieldType.REAL}).publish();
        IMkvRecord order = injector.getInstance(IMkvRecordFactory.class).create("ORD.1", "Order");
        order.publish();
        order.subscribe((record, name, supply) -> System.out.println(name + " update " + supply
                + " from " + record.getOrig()));
        // Only Qty and Price are supplied, by name, as 100 and 99.5, so the listener prints ORD.1
        // with that partial supply.
        order.supply(new String[] {"Qty", "Price"}, new Object[] {100, 99.5});
        component.stop();
    }
}
