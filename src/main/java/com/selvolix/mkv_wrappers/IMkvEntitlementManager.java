package com.selvolix.mkv_wrappers;

import com.selvolix.mkv.MkvSupply;
import com.selvolix.mkv.enums.MkvEntitlementPermission;
import com.selvolix.mkv.events.MkvEntitlementServiceListener;
import com.selvolix.mkv.events.MkvFunctionListener;
import com.selvolix.mkv.exceptions.MkvException;
import com.selvolix.proguard.annotation.Keep;
import com.selvolix.proguard.annotation.KeepPublicClassMemberNames;

/**
 * Entry point for entitlement checks. The eval overloads are asynchronous and report results
 * through the listener passed in. cacheQuery answers only from entitlements already cached.
 * getRequestExpirationValue is given in seconds.
 */
@Keep
@KeepPublicClassMemberNames
public interface IMkvEntitlementManager {
   
   /**
    * Gets the current service source
    * 
    * @return The current service source (site)
    */
   public String getCurrentServiceSource();
   
   /**
    * Gets the entitlement request expiration value (seconds)
    */
   public int getRequestExpirationValue();
   
   /**
    * True if autodiscoverymode is enabled
    */
   public boolean isAutoDiscoveryMode();
   
   /**
    * Gets the entitlement configuration service source
    * 
    * @return The configuration service source (site)
    */
   public String getConfigServiceSource();
   
   /**
    * Adds an entitlement service listener
    * 
    * @param listener
    */
   public void addEntitlementServiceListener(MkvEntitlementServiceListener listener);
   
   /**
    * Evaluates entitlement request
    * 
    * @param request
    * @param listener
    */
   public void eval(IMkvEntitlementRequest request, IMkvEntitlementRequestEvalListener listener);
   
   /**
    * Executes entitlement query
    * 
    * @param query
    * @param listener
    */
   public void eval(IMkvEntitlements.IQuery query, IMkvEntitlementsQueryExecuteListener listener);

   /**
    * Executes entitlement query with filters
    * 
    * @param query
    * @param listener
    */
   public void eval(IMkvEntitlements.IQuery query, MkvSupply filters, IMkvEntitlementsQueryExecuteListener listener);
   
   /**
    * Publish entitlement query function in cache mode - reply entitlements for all customized services
    * 
    * @param listener call listener
    */
   public IMkvFunction publishQueryUserEntitlementsFunServer(MkvFunctionListener listener) throws MkvException;
   
   /**
    * Checks for cached entitlements
    * 
    * @param request 
    * @return the request permission
    */
   public MkvEntitlementPermission cacheQuery(IMkvEntitlementRequest request);

}
