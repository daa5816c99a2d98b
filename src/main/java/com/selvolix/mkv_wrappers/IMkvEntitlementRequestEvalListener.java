package com.selvolix.mkv_wrappers;

import com.selvolix.mkv.enums.MkvEntitlementPermission;
import com.selvolix.proguard.annotation.Keep;
import com.selvolix.proguard.annotation.KeepPublicClassMemberNames;

/**
 * Callback for an IMkvEntitlementManager eval call. It receives the request that was evaluated,
 * together with the permission the entitlement server returned.
 */
@Keep
@KeepPublicClassMemberNames
public interface IMkvEntitlementRequestEvalListener {
   
   /**
    * This method is called when an entitlement request is evaluated
    * 
    * @param request The entitlement request
    * @param permission The permission returned by the entitlement server
    */
   public void onRequestEvaluated(IMkvEntitlementRequest request, MkvEntitlementPermission permission);
   
}
