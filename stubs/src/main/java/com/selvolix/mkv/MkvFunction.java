// Part of the stand-in for the MKV Java API: not the real library (see README.md).
package com.selvolix.mkv;

import com.selvolix.mkv.enums.MkvFieldType;
import com.selvolix.mkv.enums.MkvObjectType;
import com.selvolix.mkv.events.MkvFunctionCallEvent;
import com.selvolix.mkv.events.MkvFunctionCallListener;
import com.selvolix.mkv.events.MkvFunctionListener;
import com.selvolix.mkv.exceptions.MkvConnectionException;
import com.selvolix.mkv.exceptions.MkvException;
import com.selvolix.mkv.exceptions.MkvInvalidSupplyException;
import com.selvolix.mkv.exceptions.MkvObjectNotAvailableException;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A published function: a call hands an event to the function's listener, whose answer reaches
 * the caller's listener.
 */
public class MkvFunction extends MkvObject {

    private static final AtomicInteger CALLS = new AtomicInteger();

    private final String from;
    private final MkvFieldType retType;
    private final boolean varArg;
    private final String[] args;
    private final MkvFieldType[] argTypes;
    private final boolean varRetArg;
    private final String[] retArgs;
    private final MkvFieldType[] retArgTypes;
    private final String help;
    private final String pkg;
    private final MkvFunctionListener listener;

    public MkvFunction(String name, MkvFieldType rettype, String[] args, MkvFieldType[] types,
            MkvFunctionListener lner) throws MkvException {
        this(name, rettype, false, args, types, lner);
    }

    public MkvFunction(String name, MkvFieldType rettype, boolean isvararg, String[] args, MkvFieldType[] types,
            MkvFunctionListener lner) throws MkvException {
        this(name, rettype, isvararg, args, types, "", lner);
    }

    public MkvFunction(String name, MkvFieldType rettype, boolean isvararg, String[] args, MkvFieldType[] types,
            String help, MkvFunctionListener lner) throws MkvException {
        this(name, rettype, isvararg, args, types, false, new String[0], new MkvFieldType[0], help, lner);
    }

    public MkvFunction(String name, MkvFieldType rettype, boolean isVararg, String[] args, MkvFieldType[] types,
            boolean isVarReturnParam, String[] retArgs, MkvFieldType[] retTypes, String help,
            MkvFunctionListener lner) throws MkvException {
        this(null, name, null, null, rettype, isVararg, args, types, isVarReturnParam, retArgs, retTypes, help, "",
                lner);
    }

    MkvFunction(Mkv mkv, String name, String from, String orig, MkvFieldType rettype, boolean isVararg,
            String[] args, MkvFieldType[] types, boolean isVarReturnParam, String[] retArgs,
            MkvFieldType[] retTypes, String help, String pkg, MkvFunctionListener lner) throws MkvException {
        super(mkv, name, orig, MkvObjectType.FUNCTION);
        if (args.length != types.length || retArgs.length != retTypes.length) {
            throw new MkvException("function " + name + " has argument names and types of different lengths");
        }
        this.from = from;
        this.retType = rettype;
        this.varArg = isVararg;
        this.args = args.clone();
        this.argTypes = types.clone();
        this.varRetArg = isVarReturnParam;
        this.retArgs = retArgs.clone();
        this.retArgTypes = retTypes.clone();
        this.help = help;
        this.pkg = pkg;
        this.listener = lner;
    }

    @Override
    public String getFrom() {
        return from != null ? from : super.getFrom();
    }

    public void call(MkvSupply args, MkvFunctionCallListener listener)
            throws MkvConnectionException, MkvInvalidSupplyException, MkvObjectNotAvailableException {
        callWithId(args, listener);
    }

    /**
     * Hands the call to the function's listener and returns the call's id.
     */
    public int callWithId(MkvSupply args, MkvFunctionCallListener listener)
            throws MkvConnectionException, MkvInvalidSupplyException, MkvObjectNotAvailableException {
        if (!isValid()) {
            throw new MkvObjectNotAvailableException(getName() + " is not published");
        }
        for (int i = 0; i < this.args.length && !varArg; i++) {
            if (args.get(i) == null) {
                throw new MkvInvalidSupplyException(getName() + " needs argument " + this.args[i]);
            }
        }
        MkvFunctionCallEvent event = new MkvFunctionCallEvent(this, CALLS.incrementAndGet(), args,
                componentName(), MkvPlatform.HOST_NAME, listener);
        this.listener.onCall(event);
        return event.getId();
    }

    public int getArgNum() {
        return args.length;
    }

    public String getArgName(int index) {
        return index >= 0 && index < args.length ? args[index] : null;
    }

    public MkvFieldType getArgType(int index) {
        return index >= 0 && index < argTypes.length ? argTypes[index] : null;
    }

    public int getRetArgNum() {
        return retArgs.length;
    }

    public String getRetArgName(int index) {
        return index >= 0 && index < retArgs.length ? retArgs[index] : null;
    }

    public MkvFieldType getRetArgType(int index) {
        return index >= 0 && index < retArgTypes.length ? retArgTypes[index] : null;
    }

    public MkvFieldType getRetType() {
        return retType;
    }

    public boolean isVarArg() {
        return varArg;
    }

    public boolean isVarRetArg() {
        return varRetArg;
    }

    public String getHelp() {
        return help;
    }

    public String getPackage() {
        return pkg;
    }
}
