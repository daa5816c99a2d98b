// Part of the stand-in for the MKV Java API: not the real library (see README.md).
package com.selvolix.mkv.events;

import com.selvolix.mkv.MkvCustomStatsTable;
import com.selvolix.mkv.MkvSupply;

public interface MkvCustomStatsListener {

    void onSend(MkvCustomStatsTable table, MkvSupply row, long timestamp);
}
