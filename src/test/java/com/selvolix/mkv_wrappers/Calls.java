package com.selvolix.mkv_wrappers;

import com.selvolix.mkv.MkvSupply;
import com.selvolix.mkv.events.MkvFunctionCallEvent;
import com.selvolix.mkv.events.MkvFunctionCallListener;
import com.selvolix.mkv.events.MkvFunctionListener;
import com.selvolix.mkv.exceptions.MkvException;
import com.selvolix.mkv_wrappers.impl.MkvFunctionCallEventImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * A caller's listener that records the answers to its calls.
 */
final class Calls implements MkvFunctionCallListener {

    /**
     * Answers are appended in arrival order as "result <supply>" or "error <code> <text>". Tests
     * compare them as strings.
     */
    final List<String> heard = new ArrayList<String>();

    @Override
    public void onResult(MkvFunctionCallEvent event, MkvSupply result) {
        heard.add("result " + result);
    }

    @Override
    public void onError(MkvFunctionCallEvent event, byte code, String text) {
        heard.add("error " + code + " " + text);
    }

    /**
     * A publisher's listener that answers each call with its arguments, through the wrapper event.
     */
    static MkvFunctionListener echo() {
        // Answers with the supply it received, so a call with ("ABC", 7) yields "result {0=ABC,
        // 1=7}". A failed answer surfaces as an unchecked IllegalStateException.
        return event -> {
            try {
                new MkvFunctionCallEventImpl(event).setResult(event.getArgs());
            } catch (MkvException e) {
                throw new IllegalStateException(e);
            }
        };
    }
}
