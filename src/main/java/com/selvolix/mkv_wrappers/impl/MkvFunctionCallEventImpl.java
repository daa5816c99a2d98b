/*
 * Presents a library function-call event through IMkvFunctionCallEvent, forwarding every accessor
 * and the setError and setResult replies to the wrapped event.
 */
package com.selvolix.mkv_wrappers.impl;

import com.selvolix.mkv.MkvSupply;
import com.selvolix.mkv.events.MkvFunctionCallEvent;
import com.selvolix.mkv.exceptions.MkvException;
import com.selvolix.mkv_wrappers.IMkvFunction;
import com.selvolix.mkv_wrappers.IMkvFunctionCallEvent;

@Deprecated
public final class MkvFunctionCallEventImpl implements IMkvFunctionCallEvent {

    private final MkvFunctionCallEvent event;

    public MkvFunctionCallEventImpl(final MkvFunctionCallEvent pMkvFunctionCallEvent) {
        this.event = pMkvFunctionCallEvent;
    }

    @Override
    public MkvSupply getArgs() {
        return event.getArgs();
    }

    @Override
    public String getCaller() {
        return event.getCaller();
    }

    @Override
    public IMkvFunction getFunction() {
        // Builds a new MkvFunctionImpl on every call, so repeated calls return distinct wrapper
        // objects.
        return new MkvFunctionImpl(event.getFunction());
    }

    @Override
    public int getId() {
        return event.getId();
    }

    @Override
    public String getRemote() {
        return event.getRemote();
    }

    /**
     * Any MkvException the event throws while recording the error or the result propagates to the
     * caller unchanged.
     */
    @Override
    public void setError(final byte errno, final String errtext) throws MkvException {
        event.setError(errno, errtext);
    }

    @Override
    public void setResult(final MkvSupply result) throws MkvException {
        event.setResult(result);
    }
}
