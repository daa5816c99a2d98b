/*
 * Tests entitlement requests and queries through the injected IMkvEntitlementManager. The manager
 * calls the wrapper listener before eval returns, and every evaluation here comes back DENIED,
 * with an empty set of entitlements for queries. It also checks that requests built by the factory
 * share their state with copies, and that the query function publishes with the listener it is
 * given and answers calls.
 */
package com.selvolix.mkv_wrappers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selvolix.mkv.enums.MkvEntitlementPermission;
import com.selvolix.mkv_wrappers.factory.IMkvEntitlementsFactory;
import com.selvolix.mkv_wrappers.factory.impl.MkvEntitlementFactoryImpl;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The entitlement stand-in holds no entitlements, so it denies, through wrapped objects.
 */
class EntitlementsTest extends ComponentFixture {

    private final List<Object> heard = new ArrayList<Object>();

    private IMkvEntitlementManager manager;

    @BeforeEach
    void entitlementManager() {
        // Fetched in a BeforeEach because JUnit runs ComponentFixture's BeforeEach first, so the
        // injector exists by then.
        manager = injector.getInstance(IMkvEntitlementManager.class);
    }

    @Test
    void requestsAreEvaluatedIntoTheWrapperListenerWithAWrappedRequest() {
        IMkvEntitlementRequest request = injector.getInstance(IMkvEntitlementsFactory.class)
                .create("trader", "Orders", "Enter");
        assertEquals("Orders", request.getServiceName());
        request.setServiceType("Desk");
        // The listener gets a wrapper whose underlying request is the same object as the one
        // passed in, and it carries the service type set just above.
        manager.eval(request, (evaluated, permission) -> {
            heard.add(evaluated.asMkvEntitlementRequest());
            heard.add(evaluated.getServiceType());
            heard.add(permission);
        });
        assertEquals(3, heard.size());
        assertSame(request.asMkvEntitlementRequest(), heard.get(0));
        assertEquals("Desk", heard.get(1));
        assertEquals(MkvEntitlementPermission.DENIED, heard.get(2));
        // cacheQuery gives the same DENIED for this request without a listener.
        assertEquals(MkvEntitlementPermission.DENIED, manager.cacheQuery(request));
    }

    @Test
    void queriesAreExecutedIntoTheWrapperListenerWithAnEmptyResult() {
        IMkvEntitlementsFactory factory = new MkvEntitlementFactoryImpl();
        // The boolean overload of create builds a query rather than a request.
        IMkvEntitlements.IQuery query = factory.create(true);
        query.setUser("trader");
        query.setEntSource("desk");
        query.setPopulate(true);
        IMkvEntitlementsQueryExecuteListener listener = (executed, permission, entitlements) -> {
            heard.add(executed.getUser() + " " + executed.getEntSource() + " " + executed.getPopulate());
            heard.add(permission);
            heard.add(entitlements.hasNext());
            // The result is empty: hasNext is false, and after reset both getValue forms return
            // null.
            entitlements.reset();
            heard.add(entitlements.getValue("feature"));
            heard.add(entitlements.getValue());
        };
        manager.eval(query, listener);
        // The overload with a parameter supply must give the listener the same five values as the
        // plain one; this is checked by comparing the two halves of heard.
        manager.eval(query, injector.getInstance(IMkvSupplyFactory.class).create("param"), listener);
        assertEquals("[trader desk true, DENIED, false, null, null]", heard.subList(0, 5).toString());
        assertEquals(heard.subList(0, 5), heard.subList(5, 10));
    }

    @Test
    void requestFormsCarryTheirFieldsAndCopiesShareTheRequest() {
        IMkvEntitlementsFactory factory = new MkvEntitlementFactoryImpl();
        IMkvEntitlementRequest request = factory.create("trader", "EU", "Orders", "Enter");
        assertEquals("EU", request.getServiceContainer());
        assertEquals("Orders", request.getServiceObject());
        // create(request) wraps the same underlying request, so setters on the copy change the
        // original, and the copy's query shows the new user.
        IMkvEntitlementRequest copy = factory.create(request);
        copy.setUser("admin");
        copy.setFeature("Cancel");
        assertEquals("admin", request.getUser());
        assertEquals("Cancel", request.getFeature());
        assertEquals("admin", copy.getQuery().getUser());
    }

    @Test
    void queryFunctionIsPublishedWithTheGivenListener() throws Exception {
        // Calls.echo answers each call with its own arguments, so a call with the supply "trader"
        // returns {0=trader}.
        IMkvFunction function = manager.publishQueryUserEntitlementsFunServer(Calls.echo());
        assertTrue(function.isValid());
        assertEquals(function.getName(), injector.getInstance(IMkvPublishManager.class)
                .getMkvFunction(function.getName()).getName());
        Calls calls = new Calls();
        function.call(injector.getInstance(IMkvSupplyFactory.class).create("trader"), calls);
        assertEquals("[result {0=trader}]", calls.heard.toString());
    }
}
