/*
 * Tests functions made by every create overload of the injected IMkvFunctionFactory and of
 * MkvFunctionFactoryImpl, then published and called through the wrappers. Callers pass a Calls
 * listener that stores each result or error as a string, and publishers answer through
 * MkvFunctionCallEventImpl. The tests cover argument and return metadata, call ids and error
 * replies, the rule that a call is answered once, and the exceptions for unpublished functions,
 * short argument supplies and mismatched argument arrays.
 */
package com.selvolix.mkv_wrappers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selvolix.mkv.enums.MkvFieldType;
import com.selvolix.mkv.events.MkvFunctionListener;
import com.selvolix.mkv.exceptions.MkvException;
import com.selvolix.mkv.exceptions.MkvInvalidSupplyException;
import com.selvolix.mkv.exceptions.MkvObjectNotAvailableException;
import com.selvolix.mkv_wrappers.factory.IMkvFunctionFactory;
import com.selvolix.mkv_wrappers.factory.impl.MkvFunctionFactoryImpl;
import com.selvolix.mkv_wrappers.impl.MkvFunctionCallEventImpl;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Functions from every overload of both factories, called through the wrappers.
 */
class FunctionsTest extends ComponentFixture {

    /**
     * The names pair with ARG_TYPES by position: Symbol is STRING and Qty is INT.
     */
    private static final String[] ARGS = {"Symbol", "Qty"};

    private static final MkvFieldType[] ARG_TYPES = {MkvFieldType.STRING, MkvFieldType.INT};

    /**
     * JUnit makes a new test instance per method by default, so each test starts with an empty
     * Calls.
     */
    private final Calls calls = new Calls();

    private IMkvSupplyFactory supplies;

    @BeforeEach
    void supplyFactory() {
        supplies = injector.getInstance(IMkvSupplyFactory.class);
    }

    /**
     * Makes four functions, one for each overload taking 5, 6, 7 and 10 parameters. Each name is
     * the prefix plus that count, so the sets from two factories in one test have distinct names.
     * The last overload also declares a variable return with one return argument, Filled of type
     * INT, and help text.
     */
    private static List<IMkvFunction> everyOverload(IMkvFunctionFactory factory, String prefix,
            MkvFunctionListener listener) throws MkvException {
        List<IMkvFunction> made = new ArrayList<IMkvFunction>();
        made.add(factory.create(prefix + "5", MkvFieldType.INT, ARGS, ARG_TYPES, listener));
        made.add(factory.create(prefix + "6", MkvFieldType.INT, false, ARGS, ARG_TYPES, listener));
        made.add(factory.create(prefix + "7", MkvFieldType.INT, false, ARGS, ARG_TYPES, "Help", listener));
        made.add(factory.create(prefix + "10", MkvFieldType.INT, false, ARGS, ARG_TYPES, true, new String[] {"Filled"},
                new MkvFieldType[] {MkvFieldType.INT}, "Help", listener));
        return made;
    }

    @Test
    void everyOverloadOfBothFactoriesReachesThePublishersListener() throws Exception {
        List<IMkvFunction> functions = everyOverload(injector.getInstance(IMkvFunctionFactory.class), "Isf",
                Calls.echo());
        functions.addAll(everyOverload(new MkvFunctionFactoryImpl(), "Plain", Calls.echo()));
        int n = 0;
        for (IMkvFunction function : functions) {
            function.publish();
            // n runs from 0 to 7 over the eight functions, and echo returns the arguments, so the
            // eighth result is {0=ABC, 1=7}.
            function.call(supplies.create(new Object[] {"ABC", n++}), calls);
        }
        assertEquals(8, calls.heard.size());
        assertEquals("result {0=ABC, 1=7}", calls.heard.get(7));
    }

    @Test
    void argumentMetadataComesFromTheFactoryArguments() throws Exception {
        List<IMkvFunction> functions = everyOverload(injector.getInstance(IMkvFunctionFactory.class), "F",
                Calls.echo());
        IMkvFunction plain = functions.get(0);
        assertEquals(2, plain.getArgNum());
        assertEquals("Qty", plain.getArgName(1));
        assertEquals(MkvFieldType.STRING, plain.getArgType(0));
        // Indexes out of range, 2 and -1 here, return null rather than throwing.
        assertNull(plain.getArgName(2));
        assertNull(plain.getArgType(-1));
        assertEquals(MkvFieldType.INT, plain.getRetType());
        assertFalse(plain.isVarArg());
        assertEquals(0, plain.getRetArgNum());
        // Help and package are empty strings when the overload takes none.
        assertEquals("", plain.getHelp());
        assertEquals("", plain.getPackage());

        IMkvFunction full = functions.get(3);
        assertEquals("Help", full.getHelp());
        assertTrue(full.isVarRetArg());
        assertEquals(1, full.getRetArgNum());
        assertEquals("Filled", full.getRetArgName(0));
        assertEquals(MkvFieldType.INT, full.getRetArgType(0));
        assertNull(full.getRetArgName(1));
        // true in the third position marks the function as variable-argument; the listener is
        // empty because the function is never called.
        assertTrue(new MkvFunctionFactoryImpl().create("V", MkvFieldType.INT, true, ARGS, ARG_TYPES, c -> { })
                .isVarArg());
    }

    @Test
    void callWithIdHandsTheEventToTheListenerAndItsErrorComesBack() throws Exception {
        List<String> events = new ArrayList<String>();
        // The publisher's listener records what the event reports and then answers with error 7
        // instead of a result.
        IMkvFunction function = injector.getInstance(IMkvFunctionFactory.class).create("Reject", MkvFieldType.INT,
                ARGS, ARG_TYPES, event -> {
                    IMkvFunctionCallEvent call = new MkvFunctionCallEventImpl(event);
                    events.add(call.getId() + " " + call.getFunction().getName() + " " + call.getArgs() + " "
                            + call.getCaller() + " " + (call.getRemote() != null));
                    try {
                        call.setError((byte) 7, "no liquidity");
                    } catch (MkvException e) {
                        throw new IllegalStateException(e);
                    }
                });
        function.publish();
        int id = function.callWithId(supplies.create(new Object[] {"ABC", 5}), calls);
        // The event's id equals the one callWithId returned, the caller is the test component's
        // name, and the remote is present.
        assertEquals("[" + id + " Reject {0=ABC, 1=5} " + TestHost.COMPONENT + " true]", events.toString());
        assertEquals("[error 7 no liquidity]", calls.heard.toString());
        // A second call gets a different id.
        assertTrue(function.callWithId(supplies.create(new Object[] {"ABC", 5}), calls) != id);
    }

    @Test
    void answeringACallTwiceThrows() throws Exception {
        List<Exception> second = new ArrayList<Exception>();
        IMkvFunction function = new MkvFunctionFactoryImpl().create("Twice", MkvFieldType.INT, ARGS, ARG_TYPES,
                event -> {
                    IMkvFunctionCallEvent call = new MkvFunctionCallEventImpl(event);
                    try {
                        call.setResult(supplies.create(1));
                        // The second answer, setError after setResult, throws MkvException and is
                        // counted once; the caller still gets only the first answer.
                        call.setError((byte) 1, "late");
                    } catch (MkvException e) {
                        second.add(e);
                    }
                });
        function.publish();
        function.call(supplies.create(new Object[] {"ABC", 5}), calls);
        assertEquals("[result {0=1}]", calls.heard.toString());
        assertEquals(1, second.size());
    }

    @Test
    void callingAnUnpublishedFunctionOrWithTooFewArgumentsThrows() throws Exception {
        IMkvFunction function = injector.getInstance(IMkvFunctionFactory.class)
                .create("Cancel", MkvFieldType.INT, ARGS, ARG_TYPES, Calls.echo());
        // Calling before publish throws MkvObjectNotAvailableException.
        assertThrows(MkvObjectNotAvailableException.class,
                () -> function.call(supplies.create(new Object[] {"ABC", 5}), calls));
        function.publish();
        // One argument for a two-argument function, or an empty supply, throws
        // MkvInvalidSupplyException, and nothing reaches Calls.
        assertThrows(MkvInvalidSupplyException.class, () -> function.call(supplies.create("ABC"), calls));
        assertThrows(MkvInvalidSupplyException.class, () -> function.callWithId(supplies.empty(), calls));
        assertTrue(calls.heard.isEmpty());
    }

    @Test
    void mismatchedArgumentArraysThrow() {
        // Two argument names with only one type fail when the function is created.
        assertThrows(MkvException.class, () -> new MkvFunctionFactoryImpl().create("Bad", MkvFieldType.INT, ARGS,
                new MkvFieldType[] {MkvFieldType.INT}, Calls.echo()));
    }
}
