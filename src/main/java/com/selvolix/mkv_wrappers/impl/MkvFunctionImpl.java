/*
 * Adapts an MkvFunction to IMkvFunction by passing each call straight to the wrapped function,
 * with no checks, conversion or caching of its own. The calls fall into three groups: invoking the
 * function with an argument supply and a listener, reading its signature (argument and
 * return-argument names and types by index, plus their counts), and publishing or unpublishing it.
 * Exceptions from the wrapped function reach the caller unchanged.
 */
package com.selvolix.mkv_wrappers.impl;

import com.selvolix.mkv.MkvFunction;
import com.selvolix.mkv.MkvSupply;
import com.selvolix.mkv.enums.MkvFieldType;
import com.selvolix.mkv.enums.MkvObjectType;
import com.selvolix.mkv.events.MkvFunctionCallListener;
import com.selvolix.mkv.exceptions.MkvConnectionException;
import com.selvolix.mkv.exceptions.MkvException;
import com.selvolix.mkv.exceptions.MkvInvalidSupplyException;
import com.selvolix.mkv.exceptions.MkvObjectNotAvailableException;
import com.selvolix.mkv_wrappers.IMkvFunction;
import com.selvolix.proguard.annotation.Keep;
import com.selvolix.proguard.annotation.KeepPublicClassMemberNames;

@Keep
@KeepPublicClassMemberNames
public final class MkvFunctionImpl implements IMkvFunction {

    /**
     * The single wrapped function; final, so a wrapper stays bound to one function for its whole
     * life.
     */
    private final MkvFunction function;

    public MkvFunctionImpl(MkvFunction pMkvFunction) {
        super();
        this.function = pMkvFunction;
    }

    @Override
    public void call(MkvSupply supply, MkvFunctionCallListener mfl)
            throws MkvObjectNotAvailableException, MkvInvalidSupplyException,
            MkvConnectionException {
        // Same arguments as callWithId but returns nothing, so the listener is the only link the
        // caller keeps to this call.
        this.function.call(supply, mfl);
    }

    @Override
    public int callWithId(MkvSupply supply, MkvFunctionCallListener mfl)
            throws MkvObjectNotAvailableException, MkvInvalidSupplyException,
            MkvConnectionException {
        // Returns whatever int the wrapped callWithId produces; this class assigns no id of its
        // own.
        return function.callWithId(supply, mfl);
    }

    @Override
    public String getArgName(int index) {
        // The index is not checked here; the wrapped function receives it exactly as given, and
        // getArgNum reports how many arguments there are.
        return this.function.getArgName(index);
    }

    @Override
    public int getArgNum() {
        return this.function.getArgNum();
    }

    @Override
    public MkvFieldType getArgType(int index) {
        return this.function.getArgType(index);
    }

    @Override
    public String getFrom() {
        return this.function.getFrom();
    }

    @Override
    public String getHelp() {
        return this.function.getHelp();
    }

    @Override
    public MkvObjectType getMkvObjectType() {
        return this.function.getMkvObjectType();
    }

    @Override
    public String getName() {
        return this.function.getName();
    }

    @Override
    public String getOrig() {
        return function.getOrig();
    }

    @Override
    public String getPackage() {
        return this.function.getPackage();
    }

    @Override
    public int getPublishTimeStamp() {
        return this.function.getPublishTimeStamp();
    }

    @Override
    public String getRetArgName(int index) {
        // Return-argument counterpart of getArgName, with the same unchecked index passthrough and
        // getRetArgNum as its count.
        return this.function.getRetArgName(index);
    }

    @Override
    public int getRetArgNum() {
        return this.function.getRetArgNum();
    }

    @Override
    public MkvFieldType getRetArgType(int index) {
        return this.function.getRetArgType(index);
    }

    @Override
    public MkvFieldType getRetType() {
        return this.function.getRetType();
    }

    @Override
    public boolean isLocal() {
        return this.function.isLocal();
    }

    @Override
    public boolean isValid() {
        return this.function.isValid();
    }

    @Override
    public boolean isVarArg() {
        return this.function.isVarArg();
    }

    @Override
    public boolean isVarRetArg() {
        return this.function.isVarRetArg();
    }

    @Override
    public void publish() throws MkvException {
        this.function.publish();
    }

    @Override
    public String toString() {
        return this.function.toString();
    }

    @Override
    public void unpublish() throws MkvObjectNotAvailableException {
        // Declares only MkvObjectNotAvailableException, narrower than publish's MkvException,
        // because it mirrors the wrapped method's signature.
        this.function.unpublish();
    }

    @Override
    public MkvFunction asMkvFunction() {
        // equals and hashCode are inherited from Object here, so two wrappers around one function
        // are unequal; compare the functions returned by this method instead.
        return this.function;
    }
}
