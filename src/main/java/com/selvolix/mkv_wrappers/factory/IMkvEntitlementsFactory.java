/*
 * Declares creation of entitlement queries and requests: create(boolean) returns an
 * IMkvEntitlements.IQuery, the String overloads build an IMkvEntitlementRequest from admin
 * credentials and a server id, one of them also taking a key, and the last overload takes an
 * existing request.
 */
package com.selvolix.mkv_wrappers.factory;

import com.selvolix.mkv_wrappers.IMkvEntitlementRequest;
import com.selvolix.mkv_wrappers.IMkvEntitlements;
import com.selvolix.proguard.annotation.Keep;
import com.selvolix.proguard.annotation.KeepPublicClassMemberNames;

/**
 * <strong> Proxy interface of {@link com.selvolix.mkv.MkvEntitlements} based factory </strong>
 */
@Keep
@KeepPublicClassMemberNames
public interface IMkvEntitlementsFactory
{
    IMkvEntitlements.IQuery create(boolean filterId);

    IMkvEntitlementRequest create(String adminUser, String adminPassword, String mkvServerId);

    IMkvEntitlementRequest create(String adminUser, String adminPassword, String mkvServerId, String key);

    IMkvEntitlementRequest create(IMkvEntitlementRequest request);
}
