/*
 * Adapts the entitlement manager obtained from Mkv to the IMkvEntitlementManager interface by
 * forwarding each call to one held delegate. Wrapper request and query objects are unwrapped with
 * asMkvEntitlementRequest or asQuery before being passed down. Caller listeners are wrapped in
 * adapter listeners, so callbacks arrive with wrapper types again. Property getters and cacheQuery
 * return the delegate's results unchanged, and the published function comes back wrapped in
 * MkvFunctionImpl.
 */
package com.selvolix.mkv_wrappers.impl;

import com.selvolix.mkv.Mkv;
import com.selvolix.mkv.MkvEntitlementManager;
import com.selvolix.mkv.MkvSupply;
import com.selvolix.mkv.enums.MkvEntitlementPermission;
import com.selvolix.mkv.events.MkvEntitlementServiceListener;
import com.selvolix.mkv.events.MkvFunctionListener;
import com.selvolix.mkv.exceptions.MkvException;
import com.selvolix.mkv_wrappers.IMkvEntitlementManager;
import com.selvolix.mkv_wrappers.IMkvEntitlementRequest;
import com.selvolix.mkv_wrappers.IMkvEntitlementRequestEvalListener;
import com.selvolix.mkv_wrappers.IMkvEntitlements;
import com.selvolix.mkv_wrappers.IMkvEntitlementsQueryExecuteListener;
import com.selvolix.mkv_wrappers.IMkvFunction;

import javax.inject.Inject;

public final class MkvEntitlementManagerImpl implements IMkvEntitlementManager {

	/**
	 * Set once by one of the constructors and never reassigned; every method forwards to it, so
	 * wrappers built over the same manager act on the same object.
	 */
	private final MkvEntitlementManager entitlementManager;
	
    /**
     * Package-private injection constructor that reads the manager from the Mkv instance once, at
     * construction, rather than on each call.
     */
    @Inject
    MkvEntitlementManagerImpl(final Mkv mkv) {
    	entitlementManager = mkv.getEntitlementManager();
    }

    public MkvEntitlementManagerImpl(final MkvEntitlementManager mng) {
    	this.entitlementManager = mng;
    }

    @Override
    public String getConfigServiceSource() {
        return this.entitlementManager.getConfigServiceSource();
    }

    @Override
    public String getCurrentServiceSource() {
        return this.entitlementManager.getCurrentServiceSource();
    }

    @Override
    public int getRequestExpirationValue() {
        return this.entitlementManager.getRequestExpirationValue();
    }

    @Override
    public boolean isAutoDiscoveryMode() {
        return this.entitlementManager.isAutoDiscoveryMode();
    }

    @Override
    public void addEntitlementServiceListener(final MkvEntitlementServiceListener lner) {
        this.entitlementManager.addEntitlementServiceListener(lner);
    }

    @Override
    public void eval(final IMkvEntitlementRequest req, final IMkvEntitlementRequestEvalListener lner) {
        // The result arrives through the callback rather than as a return value; the adapter
        // rewraps the request before calling lner.
        this.entitlementManager.eval(req.asMkvEntitlementRequest(), new MkvEntitlementRequestEvalListenerImpl(lner));
    }

    @Override
    public void eval(IMkvEntitlements.IQuery query, IMkvEntitlementsQueryExecuteListener lner) {
    	// Uses the same unwrap-and-adapt pattern as the request overload; for the callback, the
    	// adapter also wraps the query and its entitlements iterator.
    	entitlementManager.eval(query.asQuery(), new MkvEntitlementsQueryExecuteListenerImpl(lner));
    }

    @Override
    public void eval(IMkvEntitlements.IQuery query, MkvSupply customParameters, IMkvEntitlementsQueryExecuteListener lner) {
    	entitlementManager.eval(query.asQuery(), customParameters, new MkvEntitlementsQueryExecuteListenerImpl(lner));
    }

    @Override
    public IMkvFunction publishQueryUserEntitlementsFunServer(final MkvFunctionListener lner) throws MkvException {
    	// An MkvException from the publish call propagates to the caller, so a wrapper is built
    	// only when publishing returns normally.
    	return new MkvFunctionImpl(entitlementManager.publishQueryUserEntitlementsFunServer(lner));
    }

    @Override
    public MkvEntitlementPermission cacheQuery(final IMkvEntitlementRequest req) {
        // Returns the delegate's cacheQuery permission directly instead of delivering it through a
        // listener as eval does.
        return this.entitlementManager.cacheQuery(req.asMkvEntitlementRequest());
    }
}
