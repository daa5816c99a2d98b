// Part of the stand-in for the MKV Java API: not the real library (see README.md).
package com.selvolix.mkv.events;

import com.selvolix.mkv.MkvEntitlements;
import com.selvolix.mkv.enums.MkvEntitlementPermission;

public interface MkvEntitlementsQueryExecuteListener {

    void onQueryExecuted(MkvEntitlements.Query query, MkvEntitlementPermission permission, MkvEntitlements.EntitlementsIterator iterator);
}
