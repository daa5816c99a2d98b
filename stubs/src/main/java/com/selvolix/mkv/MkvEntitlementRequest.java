// Part of the stand-in for the MKV Java API: not the real library (see README.md).
package com.selvolix.mkv;

/**
 * A request to check one user's entitlement to a feature of a service.
 */
public class MkvEntitlementRequest {

    private String user;
    private String serviceName;
    private String serviceType;
    private String serviceContainer;
    private String serviceObject;
    private String feature;
    private final MkvEntitlements.Query query = new MkvEntitlements.Query(false);
    private final MkvSupply customParameters = new MkvSupply();

    public MkvEntitlementRequest(String user, String service, String feature) {
        this.user = user;
        this.serviceName = service;
        this.feature = feature;
    }

    /**
     * The namespace is the service's container and the resource its object.
     */
    public MkvEntitlementRequest(String user, String namespace, String resource, String feature) {
        this.user = user;
        this.serviceContainer = namespace;
        this.serviceObject = resource;
        this.feature = feature;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getServiceContainer() {
        return serviceContainer;
    }

    public void setServiceContainer(String serviceContainer) {
        this.serviceContainer = serviceContainer;
    }

    public String getServiceObject() {
        return serviceObject;
    }

    public void setServiceObject(String serviceObject) {
        this.serviceObject = serviceObject;
    }

    public String getFeature() {
        return feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    /**
     * The query for the request's user.
     */
    public MkvEntitlements.Query getQuery() {
        query.setUser(user);
        return query;
    }

    public MkvSupply getCustomParameters() {
        return customParameters;
    }
}
