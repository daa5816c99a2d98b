// Part of the stand-in for the MKV Java API: not the real library (see README.md).
package com.selvolix.mkv.events;

import com.selvolix.mkv.MkvEntitlementRequest;
import com.selvolix.mkv.enums.MkvEntitlementPermission;

public interface MkvEntitlementRequestEvalListener {

    void onRequestEvaluated(MkvEntitlementRequest request, MkvEntitlementPermission permission);
}
