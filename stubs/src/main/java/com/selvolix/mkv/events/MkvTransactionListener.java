// Part of the stand-in for the MKV Java API: not the real library (see README.md).
package com.selvolix.mkv.events;

import com.selvolix.mkv.MkvRecord;
import com.selvolix.mkv.MkvSupply;

public interface MkvTransactionListener {

    void onTransaction(MkvRecord record, MkvSupply supply, MkvTransactionCallListener caller);
}
