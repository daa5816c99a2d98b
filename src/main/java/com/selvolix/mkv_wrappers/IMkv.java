package com.selvolix.mkv_wrappers;

import com.selvolix.mkv.exceptions.MkvException;
import com.selvolix.mkv.qos.MkvQoS;
import com.selvolix.proguard.annotation.Keep;
import com.selvolix.proguard.annotation.KeepPublicClassMemberNames;

/**
 * Main component class
 * 
 * This is the main component class which provides functionalities to perform
 * initial configuration of a component using the MkvQoS class but also provides
 * access to the subcomponents.
 * 
 * * MkvPubicManager: Provides management of local objects * MkvSubscribeManger:
 * Takes care of remote objects * MkvMQManager: Manages Message Queues (push and
 * pull) * MkvPlatform: Gather platform-related informations * MkvLicenseManager
 */
@Keep
@KeepPublicClassMemberNames
public interface IMkv {
   
   /**
    * @return the object properties of the component
    */
   public IMkvProperties getProperties();
   
   /**
    * Obtain a reference to the MkvMQManager
    * 
    * @return a reference to an object implementing <tt>MkvMQManager</tt>
    */
   public IMkvMQManager getMQManager();
   
   /**
    * Obtain a reference to the MkvSupplyFactory
    * 
    * @return a reference to an object implementing <tt>MkvSupplyFactory</tt>
    */
   @Deprecated
   public IMkvSupplyFactory getSupplyFactory();
   
   /**
    * Obtain a reference to the MkvPublishManager
    * 
    * @return a reference to an object implementing <tt>MkvPublishManager</tt>
    */
   public IMkvPublishManager getPublishManager();
   
   /**
    * Obtain a reference to the MkvPlatform
    * 
    * @return a reference to an object implementing <tt>MkvPlatform</tt>
    */
   public IMkvPlatform getPlatform();
   
   /**
    * Obtain a reference to the MkvSubscribeManager
    * 
    * @return a reference to an object implementing <tt>MkvSubscribeManager</tt>
    */
   public IMkvSubscribeManager getSubscribeManager();
   
   /**
    * Obtain a reference to the MkvLicenseManager
    * 
    * @return a reference to an object implementing <tt>MkvLicenseManager</tt>
    */
   public IMkvLicenseManager getLicenseManager();
   
   /**
    * Obtain a reference to the MkvEntitlementManager
    * 
    * <pre>
    * Throws RuntimeException if entitlements not configured
    * </pre>
    * 
    * @return a reference to an object implementing <tt>MkvEntitlementManager</tt>
    * @throws RuntimeException
    */
   public IMkvEntitlementManager getEntitlementManager();
   
   /**
    * Each component using the API has to hook the <i>stop</i> method of the object representing the API itself. 
    * The purpose of this method is to allow the component to perform a clean shutdown of connections, threads and so on.
    * The <i>stop</i> method will be called by the API when the component must be stopped.
    */
   public void stop();
   
   /**
    * The starting point of the component. In order to tell the API main control unit that we want to create the component
    * we have to hook the <i>start</i> method of the component API object. You should create here all the necessary objects,
    * subscriptions etc required to perform your task.
    * @throws MkvException
    */
   public void start() throws MkvException;
   
   
   /**
    * This method must be called to initialize a component API object.
    * The MkvQos objects passed as parameter specify the initial configuration 
    * of the MKV Platform
    * @param qos MKV Object QoS
    * @throws MkvException
    */
   public void start(MkvQoS qos) throws MkvException;
   
   /**
    * Specify the type of component. This is mandatory. This command is used by
    * the API to check the configuration of the component and set its internal
    * state according to it. You can use the value you want, e.g.:
    * setComponentType("MyJavaComponent").
    * 
    * @param type
    */
   public void setComponentType(String type);
   
   /**
    * This method return the version of the API
    * 
    * @return the API version
    */
   public String getApplicationVersion();
   
   /**
    * @return true if this object is in a valid state
    */
   public boolean isValid();
   
   /**
    * Retrieves the MkvCustomStatsManager
    * 
    * @return
    */
   public IMkvCustomStatsManager getCustomStatsManager();
   
   /**
    * Retrieves the name of last successful registration daemon
    * 
    * @return the current registration daemon Name
    */
   public String getLastRegistrationDaemonName();
   
   /**
    * Retrieves the source (hostname or ip address) of last successful registration daemon
    * 
    * @return the current registration daemon Source (hostname or ip address)
    */
   public String getLastRegistrationDaemonSource();
      
   /**
    * Retrieves the MkvLegacyLogManager
    * @return
    */
   public ILegacyMkvLogManager getLegacyLogManager();
   
}
