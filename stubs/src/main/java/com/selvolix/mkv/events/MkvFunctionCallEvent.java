// Part of the stand-in for the MKV Java API: not the real library (see README.md).
package com.selvolix.mkv.events;

import com.selvolix.mkv.MkvFunction;
import com.selvolix.mkv.MkvSupply;
import com.selvolix.mkv.exceptions.MkvException;

/**
 * One call of a function. Its result or error answers the caller's listener once.
 */
public class MkvFunctionCallEvent {

    private final MkvFunction function;
    private final int id;
    private final MkvSupply args;
    private final String caller;
    private final String remote;
    private final MkvFunctionCallListener listener;
    private boolean answered;

    public MkvFunctionCallEvent(MkvFunction function, int id, MkvSupply args, String caller, String remote,
            MkvFunctionCallListener listener) {
        this.function = function;
        this.id = id;
        this.args = args;
        this.caller = caller;
        this.remote = remote;
        this.listener = listener;
    }

    public MkvFunction getFunction() {
        return function;
    }

    public int getId() {
        return id;
    }

    public MkvSupply getArgs() {
        return args;
    }

    public String getCaller() {
        return caller;
    }

    public String getRemote() {
        return remote;
    }

    public void setResult(MkvSupply result) throws MkvException {
        answer();
        if (listener != null) {
            listener.onResult(this, result);
        }
    }

    public void setError(byte code, String text) throws MkvException {
        answer();
        if (listener != null) {
            listener.onError(this, code, text);
        }
    }

    private synchronized void answer() throws MkvException {
        if (answered) {
            throw new MkvException("call " + id + " of " + function.getName() + " is already answered");
        }
        answered = true;
    }
}
