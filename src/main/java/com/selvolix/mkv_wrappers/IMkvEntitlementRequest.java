package com.selvolix.mkv_wrappers;

import com.selvolix.mkv.MkvEntitlementRequest;
import com.selvolix.mkv.MkvEntitlements;
import com.selvolix.mkv.MkvSupply;
import com.selvolix.proguard.annotation.Keep;
import com.selvolix.proguard.annotation.KeepPublicClassMemberNames;

/**
 * A mutable entitlement request built from user, service type, service name, container, object and
 * feature. asMkvEntitlementRequest gives the underlying request object, and getCustomParameters
 * gives the supply that carries extra parameters to the service.
 */
@Keep
@KeepPublicClassMemberNames
public interface IMkvEntitlementRequest {
   
   /**
    * Sets user login
    * 
    * @param user
    */
   public void setUser(String user);
   
   /**
    * Gets user login
    * 
    * @return user login
    */
   public String getUser();
   
   /**
    * Sets the service type
    * 
    * @param serviceType
    */
   public void setServiceType(String serviceType);
   
   /**
    * Gets the service type
    * 
    * @return
    */
   public String getServiceType();
   
   /**
    * Sets the service name
    * 
    * @param serviceName
    */
   public void setServiceName(String serviceName);
   
   /**
    * Gets the service name
    * 
    * @return
    */
   public String getServiceName();
   
   /**
    * Sets the service container
    * 
    * @param serviceContainer
    */
   public void setServiceContainer(String serviceContainer);
   
   /**
    * Gets the service container
    * 
    * @return
    */
   public String getServiceContainer();
   
   /**
    * Sets the service object
    * 
    * @param serviceObject
    */
   public void setServiceObject(String serviceObject);
   
   /**
    * Gets the service object
    * 
    * @return
    */
   public String getServiceObject();
   
   /**
    * Sets the service feature
    * 
    * @param feature
    */
   public void setFeature(String feature);
   
   /**
    * Gets the service feature
    * 
    * @return
    */
   public String getFeature();
   
   /**
    * Gets the query that will be carried by this request
    * 
    * @return The underlying query
    */
   public MkvEntitlements.Query getQuery();
   
   /**
    * Returns a supply containing custom parameters to be sent to the entitlement service
    * 
    * @return Custom parameter supply
    */
   public MkvSupply getCustomParameters();
   
   /**
    * @return Returns back the original MkvEntitlementRequest used by this impl
    */
   public MkvEntitlementRequest asMkvEntitlementRequest();
   
}
