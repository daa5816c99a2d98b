/*
 * Checks the supply side of the wrappers: each IMkvSupplyFactory create form, the field-by-field
 * supply builder, supply proxies that map bean fields onto type fields, and subscribe proxies that
 * copy record values back into beans. Before each test a fresh record named ORD.1 and the injected
 * supply factory are set up. Values reach the record through record.supply and are read back as
 * the record's supply text, such as {0=ABC, 1=10, 2=1.5}, where each key is a field index.
 */
package com.selvolix.mkv_wrappers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selvolix.mkv.exceptions.MkvException;
import com.selvolix.mkv.exceptions.MkvFieldNotFoundException;
import com.selvolix.mkv.helper.MkvSubscribeProxy;
import com.selvolix.mkv_wrappers.factory.IMkvSubscribeProxyFactory;
import com.selvolix.mkv_wrappers.factory.impl.MkvSupplyBuilderFactoryImpl;
import com.selvolix.mkv_wrappers.impl.MkvSubscribeProxyImpl;

import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Supplies, supply builders and proxies, and the subscribe proxy.
 */
class SuppliesTest extends OrderFixture {

    /**
     * A bean with the fields of the Order type.
     */
    static class Order {
        String Symbol;
        int Qty;
        double Price;
    }

    static class Renamed {
        double price;
    }

    static class Wider {
        String Symbol;
        String Side;
    }

    private IMkvRecord record;
    private IMkvSupplyFactory supplies;

    @BeforeEach
    void publishRecord() throws Exception {
        record = record("ORD.1");
        supplies = injector.getInstance(IMkvSupplyFactory.class);
    }

    /**
     * Supplies the shared record and returns the record's whole current supply, so a test sees
     * fields kept from its earlier supplies too, not only the ones just given.
     */
    private String supplied(com.selvolix.mkv.MkvSupply supply) throws Exception {
        record.supply(supply);
        return record.getSupply().toString();
    }

    @Test
    void eachCreateFormCarriesItsValuesIntoARecord() throws Exception {
        // The first supply sets all three fields; the single-value forms below set only field 0,
        // so Qty 10 and Price 1.5 stay from here.
        assertEquals("{0=ABC, 1=10, 2=1.5}", supplied(supplies.create(new Object[] {"ABC", 10, 1.5})));
        assertEquals("{0=DEF, 1=10, 2=1.5}", supplied(supplies.create("DEF")));
        assertEquals("{0=7, 1=10, 2=1.5}", supplied(supplies.create(7)));
        assertEquals("{0=2.5, 1=10, 2=1.5}", supplied(supplies.create(2.5)));
        // A supply created from another supply carries the same values, so GHI reaches field 0.
        assertEquals("{0=GHI, 1=10, 2=1.5}", supplied(supplies.create(supplies.create("GHI"))));
        // The empty supply changes no field, so the record still shows GHI from the line before.
        assertEquals("{0=GHI, 1=10, 2=1.5}", supplied(supplies.empty()));

        Calendar moment = new GregorianCalendar(2026, Calendar.DECEMBER, 12, 7, 48, 40);
        // The six-argument constructor leaves milliseconds at zero; setting 123 checks that the
        // time supply keeps millisecond precision, as in 07:48:40.123.
        moment.set(Calendar.MILLISECOND, 123);
        // Characters 3 to 12 hold the ten-character date, after a leading "{0=" like the one in
        // the time supply's text; the rest of the text is not checked.
        assertEquals("2026-12-12", supplies.createDate(moment).toString().substring(3, 13));
        assertEquals("2026-12-12", supplies.createDate(moment.getTime()).toString().substring(3, 13));
        assertEquals("{0=07:48:40.123}", supplies.createTime(moment).toString());
        assertEquals("{0=07:48:40.123}", supplies.createTime(moment.getTime()).toString());
    }

    @Test
    void builderSetsUnsetsAndClearsFields() throws Exception {
        // A builder made from the record names fields through the record's type, so "Qty" and
        // index 1 are the same field.
        IMkvSupplyBuilder builder = new MkvSupplyBuilderFactoryImpl().create(record);
        builder.setField("Qty", 5);
        builder.setField(2, 1.5);
        builder.setField(0, "ABC");
        // Symbol was just set through index 0, so unsetting it by name shows that name and index
        // reach the same field.
        builder.unsetField("Symbol");
        assertEquals("{1=5, 2=1.5}", supplied(builder.getSupply()));
        builder.unsetField(1);
        // getSupply reflects changes made to the builder after an earlier getSupply call.
        assertEquals("{2=1.5}", builder.getSupply().toString());
        builder.clear();
        assertEquals("{}", builder.getSupply().toString());
        // contains compares with equals, so this checks that a builder equals itself.
        assertTrue(Collections.singletonList(builder).contains(builder));

        IMkvSupplyBuilder fromType = new MkvSupplyBuilderFactoryImpl().create(type);
        // Side is not one of the type's fields, and index 3 is one past the last of its three
        // fields; both throw.
        assertThrows(MkvFieldNotFoundException.class, () -> fromType.setField("Side", "B"));
        assertThrows(MkvFieldNotFoundException.class, () -> fromType.setField(3, "B"));
    }

    @Test
    void supplyProxyMapsBeanFieldsToTypeFields() throws Exception {
        // Order has a field for each type field; Price=2 shows that the bean's Price maps to type
        // field index 2.
        assertTrue(supplies.create(type, Order.class).toString().contains("Price=2"));
        // The map links bean field price to type field Price, so the proxy lists price=2.
        assertTrue(supplies.create(type, Renamed.class, Collections.singletonMap("price", "Price")).toString()
                .contains("price=2"));
        // Only Symbol is asked for, so Wider's Side, which the type lacks, does no harm.
        assertTrue(supplies.create(type, Wider.class, new String[] {"Symbol"}).toString().contains("Symbol=0"));
    }

    @Test
    void supplyProxyOnAClassThatLacksAFieldThrows() {
        // Wider's Side has no type field; the named field Side is not in Order; Renamed's
        // lowercase price matches no type field without the map.
        assertThrows(MkvException.class, () -> supplies.create(type, Wider.class));
        assertThrows(MkvException.class, () -> supplies.create(type, Order.class, new String[] {"Side"}));
        assertThrows(MkvException.class, () -> supplies.create(type, Renamed.class));
    }

    @Test
    void subscribeProxyCopiesRecordValuesIntoABean() throws Exception {
        record.supply(supplies.create(new Object[] {"ABC", 10, 1.5}));
        IMkvSubscribeProxyFactory proxies = injector.getInstance(IMkvSubscribeProxyFactory.class);
        Order order = new Order();
        // Copies each bean field from the record field of the same name: ABC, 10 and 1.5.
        proxies.create(Order.class).update(record, order);
        assertEquals("ABC", order.Symbol);
        assertEquals(10, order.Qty);
        assertEquals(1.5, order.Price);

        Order onlyQty = new Order();
        // Only Qty is copied, so Symbol keeps its null default.
        proxies.create(Order.class, new String[] {"Qty"}).update(record, onlyQty);
        assertNull(onlyQty.Symbol);
        assertEquals(10, onlyQty.Qty);

        Renamed renamed = new Renamed();
        proxies.create(Renamed.class, Collections.singletonMap("price", "Price")).update(record, renamed);
        assertEquals(1.5, renamed.price);

        Order fromSupply = new Order();
        // With a supply given, only that supply's fields are copied. The supply holds field 0
        // alone, so Qty keeps its int default of 0 even though the record holds 10.
        proxies.create(Order.class).update(record, supplies.create(new Object[] {"XYZ"}), fromSupply);
        assertEquals("XYZ", fromSupply.Symbol);
        assertEquals(0, fromSupply.Qty, "only the supply's fields are copied");
    }

    @Test
    void synchronizedSubscribeProxyUpdatesThroughTheGivenOne() throws Exception {
        record.supply(supplies.create(new Object[] {"ABC", 10}));
        Order order = new Order();
        // Wraps a proxy built directly on Order; the test checks that update passes through the
        // wrapper.
        MkvSubscribeProxyImpl.synchronizedMkvSubscribeProxyImpl(new MkvSubscribeProxy(Order.class))
                .update(record, order);
        assertEquals("ABC", order.Symbol);
        assertEquals(10, order.Qty);
    }

    @Test
    void valueOfTheWrongKindForABeanFieldThrows() throws Exception {
        // "ten" lands in Qty, which Order holds as an int, so copying it into the bean throws.
        record.supply(supplies.create(new Object[] {"ABC", "ten"}));
        assertThrows(MkvException.class, () -> injector.getInstance(IMkvSubscribeProxyFactory.class)
                .create(Order.class).update(record, new Order()));
    }
}
