package com.selvolix.mkv_wrappers;

import com.selvolix.mkv.events.MkvLicenseEvent;
import com.selvolix.mkv.events.MkvLicenseListener;
import com.selvolix.proguard.annotation.Keep;
import com.selvolix.proguard.annotation.KeepPublicClassMemberNames;

/**
 * License pool management. Only one license listener can be set at a time; setLicenseListener
 * returns false when one is already present. The acquire, retry, lock and release methods each act
 * on a named pool, and release can take an amount. getAquired and getRequested report the counts
 * for one pool.
 */
@Keep
@KeepPublicClassMemberNames
public interface IMkvLicenseManager {
   
   /**
    * Sets the MkvLicenseListener. Only one listener can be active at a time
    * 
    * @param listener
    * 
    * @return <code>true</code> if the object has not been already subscribed
    * to a MkvLicenseListener. <code>false</code> in the other case.
    * 
    * @see MkvLicenseListener
    */
   public boolean setLicenseListener(MkvLicenseListener listener);
   
   /**
    * Method used to acquire pool(s) of licenses. A given license will be
    * assigned to the first requester in the pool set.
    * 
    * @param poolName
    *            The pool name
    * @param amount
    *            The number of licenses requested in this pool.
    */
   public void acquireLicenses(String poolName, int amount);
   
   /**
    * Method used to acquire pool(s) of authenticated licenses. The licenses
    * will be assigned to the first requester in the pool set.
    * 
    * @param poolName
    *            The pool name
    * @param amount
    *            The number of authenticated licenses requested in this pool.
    * @param password
    *            The pool password
    */
   public void acquireLicenses(String poolName, int amount, String password);
   
   /**
    * Method used to request for a retry in case of denial for a given license.
    * The retry will be appended to the list of authentication attempts which
    * are periodically tried until the license is acquired
    * for this application.
    * 
    * @param poolName
    *            The pool name
    */
   public boolean retry(String poolName);
   
   /**
    * Method used to request for a retry for all denied licenses. For each
    * license the retry will be appended to the list of authentication attempts
    * which are periodically tried until the license is acquired for this
    * application.
    */
   public void retryAll();
   
   /**
    * Method used to lock a pool of our purchase which is allocated with this
    * application.
    * 
    * @param poolName
    *            The pool name
    */
   public void lock(String poolName);
   
   /**
    * 
    * @param event Reserved for future use
    * @return String password
    */
   public String getRequestToken(MkvLicenseEvent event);
   
   /**
    * Method used to release a pool of our purchase which is allocated with this
    * application. If no other application is currently authenticated
    * with this pool, the pool is released
    * 
    * @param poolName
    *            The pool name.
    * @param passwd
    *            The acquiring password
    */
   public boolean releaseAuthenticatedLicense(String poolName, String passwd);

   /**
    * Method used to release one or more pools of our purchase which are allocated with this
    * application. If no other application is currently authenticated
    * with this pool, the pool is released
    * 
    * @param poolName
    *            The pool name.
    * @param passwd
    *            The acquiring password
    * @param amount
    *            The number of purchases to be released
    */
   public boolean releaseAuthenticatedLicense(String poolName, String passwd, int amount);

   /**
    * @param poolName
    *            Validates if a license was acquired
    * @return An amount of purchases licensed
    */
   public int getAquired(String poolName);
   
   /**
    * @param poolName
    *            The pool name
    * @return An amount of purchases requested
    */
   public int getRequested(String poolName);

}
