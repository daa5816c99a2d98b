package com.selvolix.mkv_wrappers;

import com.selvolix.mkv.enums.MkvEntitlementPermission;
import com.selvolix.proguard.annotation.Keep;
import com.selvolix.proguard.annotation.KeepPublicClassMemberNames;

/**
 * Handles the result of an entitlement query
 */

@Keep
@KeepPublicClassMemberNames
public interface IMkvEntitlementsQueryExecuteListener {

	/**
	 * This method is called when an entitlement query is executed
	 * 
	 * @param query
	 *            The entitlement query
	 * @param permission
	 * @param entitlements
	 *            Entitlements
	 */
	public void onQueryExecuted(IMkvEntitlements.IQuery query,
			MkvEntitlementPermission permission,
			IMkvEntitlements.IEntitlementsIterator entitlements);

}
