// Part of the stand-in for the MKV Java API: not the real library (see README.md).
package com.selvolix.mkv.events;

import com.selvolix.mkv.MkvSupply;
import com.selvolix.mkv.enums.MkvMQAction;
import com.selvolix.mkv.messagequeue.MkvMQSubscribe;

public interface MkvMQSubscribeListener {

    void onMessage(MkvMQSubscribe subscription, MkvMQAction action, MkvSupply supply, String text);
}
