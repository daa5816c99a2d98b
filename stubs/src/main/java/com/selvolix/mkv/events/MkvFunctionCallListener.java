// Part of the stand-in for the MKV Java API: not the real library (see README.md).
package com.selvolix.mkv.events;

import com.selvolix.mkv.MkvSupply;

public interface MkvFunctionCallListener {

    void onResult(MkvFunctionCallEvent event, MkvSupply result);

    void onError(MkvFunctionCallEvent event, byte code, String text);
}
