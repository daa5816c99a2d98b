/*
 * Creates entitlement requests and entitlement queries behind interface types. Each method builds
 * the underlying object from its arguments and returns it inside the matching wrapper class.
 */
package com.selvolix.mkv_wrappers.factory.impl;

import com.selvolix.mkv.MkvEntitlementRequest;
import com.selvolix.mkv.MkvEntitlements;
import com.selvolix.mkv_wrappers.IMkvEntitlementRequest;
import com.selvolix.mkv_wrappers.IMkvEntitlements;
import com.selvolix.mkv_wrappers.factory.IMkvEntitlementsFactory;
import com.selvolix.mkv_wrappers.impl.MkvEntitlementRequestImpl;
import com.selvolix.mkv_wrappers.impl.MkvEntitlementsImpl;
import com.selvolix.proguard.annotation.Keep;
import com.selvolix.proguard.annotation.KeepPublicClassMemberNames;

@Keep
@KeepPublicClassMemberNames
public class MkvEntitlementFactoryImpl implements IMkvEntitlementsFactory {

    @Override
    public IMkvEntitlementRequest create(IMkvEntitlementRequest rhs) {
        // No new MkvEntitlementRequest is built here. It wraps the object returned by
        // rhs.asMkvEntitlementRequest(), so a null rhs throws NullPointerException.
        return new MkvEntitlementRequestImpl(rhs.asMkvEntitlementRequest());
    }

    @Override
    public IMkvEntitlementRequest create(String user, String service, String feature) {
        return new MkvEntitlementRequestImpl(new MkvEntitlementRequest(user, service, feature));
    }

    @Override
    public IMkvEntitlements.IQuery create(boolean dup) {
        // dup goes straight to the MkvEntitlements.Query constructor. The result is wrapped in the
        // nested QueryImpl class, not in a request wrapper.
        return new MkvEntitlementsImpl.QueryImpl(new MkvEntitlements.Query(dup));
    }

    @Override
    public IMkvEntitlementRequest create(String user, String namespace, String resource, String feature) {
        // This overload takes a namespace and a resource in place of the single service string of
        // the three-argument form.
        return new MkvEntitlementRequestImpl(new MkvEntitlementRequest(user, namespace, resource, feature));
    }
}
