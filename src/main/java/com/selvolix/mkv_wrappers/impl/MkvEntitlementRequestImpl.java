/*
 * Exposes a library entitlement request through the IMkvEntitlementRequest interface, with every
 * setter and getter reading or writing the one wrapped request. Changes made through the wrapper
 * act on that held request object, and asMkvEntitlementRequest hands back that very object so it
 * can be passed to the library.
 */
package com.selvolix.mkv_wrappers.impl;

import com.selvolix.mkv.MkvEntitlementRequest;
import com.selvolix.mkv.MkvEntitlements;
import com.selvolix.mkv.MkvSupply;
import com.selvolix.mkv_wrappers.IMkvEntitlementRequest;

public final class MkvEntitlementRequestImpl implements IMkvEntitlementRequest {

    private final MkvEntitlementRequest request;

    /**
     * Stores the request as given, with no null check; a null here shows up as a
     * NullPointerException on the first forwarding call.
     */
    public MkvEntitlementRequestImpl(final MkvEntitlementRequest mer) {
        this.request = mer;
    }

    @Override
    public void setUser(final String user) {
        request.setUser(user);
    }

    @Override
    public String getUser() {
        return request.getUser();
    }

    @Override
    public void setServiceType(final String serviceType) {
        request.setServiceType(serviceType);
    }

    @Override
    public String getServiceType() {
        return request.getServiceType();
    }

    @Override
    public void setServiceName(final String serviceName) {
        request.setServiceName(serviceName);
    }

    @Override
    public String getServiceName() {
        return request.getServiceName();
    }

    @Override
    public void setServiceContainer(final String serviceContainer) {
        request.setServiceContainer(serviceContainer);
    }

    @Override
    public String getServiceContainer() {
        return request.getServiceContainer();
    }

    @Override
    public void setServiceObject(final String serviceObject) {
        request.setServiceObject(serviceObject);
    }

    @Override
    public String getServiceObject() {
        return request.getServiceObject();
    }

    @Override
    public void setFeature(final String feature) {
        request.setFeature(feature);
    }

    @Override
    public String getFeature() {
        return request.getFeature();
    }

    /**
     * The query and the custom parameters are returned as raw library types and are not wrapped,
     * unlike the request itself.
     */
    @Override
    public MkvEntitlements.Query getQuery() {
        return request.getQuery();
    }

    @Override
    public MkvSupply getCustomParameters() {
        return request.getCustomParameters();
    }

    /**
     * Returns the wrapped object itself, which is how MkvEntitlementManagerImpl unwraps requests
     * before forwarding them.
     */
    @Override
    public MkvEntitlementRequest asMkvEntitlementRequest() {
        return request;
    }
}
