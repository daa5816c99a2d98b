package com.selvolix.mkv_wrappers;

import com.selvolix.mkv.events.MkvRecordListener;
import com.selvolix.mkv.exceptions.MkvConnectionException;
import com.selvolix.mkv.exceptions.MkvFieldNotFoundException;
import com.selvolix.mkv.exceptions.MkvObjectNotAvailableException;
import com.selvolix.mkv.exceptions.MkvTypeNotFoundException;
import com.selvolix.proguard.annotation.Keep;
import com.selvolix.proguard.annotation.KeepPublicClassMemberNames;

/**
 * Subscribable pattern object. A subscription is kept per listener, and each listener can
 * subscribe to a subset of fields. The two addressing forms fail in different ways. Field names
 * that do not exist are reported through onFaultyField, and the String[] queries throw
 * MkvFieldNotFoundException. Field IDs can throw IndexOutOfBoundsException in the checks, yet
 * invalid IDs are skipped silently on subscribe. Unsubscribing an invalid field throws nothing.
 * Calling unsubscribe(listener) removes every field that listener subscribed to.
 */
@Keep
@KeepPublicClassMemberNames
public interface IMkvPattern extends IMkvObject {
	   
	   /**
	    * Subscribe to the field set specified in the list fields. Fields not existent are not loaded
	    * and the relative error is signaled to instance of MkvRecordListener listener using the method
	    * onFaultyField().
	    * 
	    * @param fields a list of fields
	    * 
	    * @throws MkvObjectNotAvailableException
	    * @throws MkvTypeNotFoundException
	    * @throws MkvConnectionException
	    */
	   public void subscribe(String[] fields, MkvRecordListener listener) throws MkvObjectNotAvailableException, MkvTypeNotFoundException, MkvConnectionException;
	    
	   /**
	    * Subscribe for the fields specified in fieldList. The listener is notified any time one of 
	    * the specified field has its value updated. While values of the field not specified is not made
	    * available on notification and the relative field value is <b>not set</b>. A field value subscribed 
	    * can also be read
	    * using the <i>getValue</i> method. An invalid field ID generates <b>no</b> error and your listener 
	    * not receive notification of the invalid field. Anyway the relative field value is not set.
	    * 
	    * @param fields a list of field IDs
	    * 
	    * @throws MkvObjectNotAvailableException
	    * @throws MkvTypeNotFoundException
	    * @throws MkvConnectionException
	    * @throws IndexOutOfBoundsException
	    */
	   public void subscribe(int[] fields, MkvRecordListener listener) throws MkvObjectNotAvailableException, MkvTypeNotFoundException, MkvConnectionException, IndexOutOfBoundsException;
	    
	    
	   /**
	    * Subscribe for all the fields defined in the resource type. The listener is notified any time 
	    * one of the specified field has its value updated. A field value subscribed can also be read 
	    * using the <i>getValue</i> method. Field specified in the <i>fields</i> structure should exist 
	    * on the remote side and be of the correct type. On the other side field type and name are not checked. 
	    * An error generates the invocation of <i>OnFaultyEvent</i> on the supplied listener.
	    * 
	    * @see #subscribe(int[], MkvRecordListener)
	    */
	   public void subscribe(MkvRecordListener listener) throws MkvObjectNotAvailableException, MkvTypeNotFoundException, MkvConnectionException;

	   /**
	    * Drops the subscription for the fields specified in fieldList. 
	    * If an identifier is invalid, no exception is thrown.
	    * 
	    * @param fields a list of field IDs
	    * 
	    * @throws MkvObjectNotAvailableException
	    * @throws MkvTypeNotFoundException
	    * @throws MkvConnectionException
	    */
	   public void unsubscribe(String[] fields, MkvRecordListener listener) throws MkvObjectNotAvailableException, MkvTypeNotFoundException, MkvConnectionException;
	    
	    /**
	     * Drops the subscription for the fields specified in fieldList. 
	     * If an identifier is invalid, no exception is thrown.
	     * 
	     * @param fields a list of field IDs
	     * 
	     * @throws MkvObjectNotAvailableException
	     * @throws MkvTypeNotFoundException
	     * @throws MkvConnectionException
	    */	   
	   public void unsubscribe(int[] fields, MkvRecordListener listener) throws MkvObjectNotAvailableException, MkvTypeNotFoundException, MkvConnectionException;
	    	    
	   /**
	    * Unsubscribe all the fields subscribed by the listener. The object is no more subscribed
	    * and no action take place on the message board
	    * 
	    * @throws MkvObjectNotAvailableException
	    * @throws MkvTypeNotFoundException
	    * @throws MkvConnectionException
	    * 
	    */
	   public void unsubscribe(MkvRecordListener listener) throws MkvObjectNotAvailableException, MkvTypeNotFoundException, MkvConnectionException;
	   	  
	   
	   /**
	    * Is the MkvPattern locally subscribed ?
	    * 
	    * @return true if subscribed
	    */
	   public boolean isSubscribed();
	   
	   /**
	    * Is the MkvPattern remotely subscribed ? 
	    * 
	    * @return true if subscribed
	    */
	   public boolean isRemotelySubscribed();
	   
	   /**
	    *  @return true if the provided fields list is subscribed by anyone.
	    *  
	    *  @throws IndexOutOfBoundsException
	    */
	   public boolean isSubscribed(int[] fields) throws IndexOutOfBoundsException;
	
	   /**
	    *  @return true if the provided fields list is subscribed remotely.
	    *  
	    *  @throws IndexOutOfBoundsException
	    */
	   public boolean isRemotelySubscribed(int[] fields) throws IndexOutOfBoundsException;
	   
	   /**
	    * @return true if the provided fields list is subscribed by anyone.
	    * @throws MkvFieldNotFoundException
	    */
	   public boolean isSubscribed(String[] fields) throws MkvFieldNotFoundException;

	   /**
	    * @return true if the provided fields list is subscribed remotely.
	    * @throws MkvFieldNotFoundException
	    */
	   public boolean isRemotelySubscribed(String[] fields) throws MkvFieldNotFoundException;
	   
	   /**
	    * Checks if a local subscription has been done with the relative listener
	    * @param listener
	    * 
	    * @return <code>true</code> if an object has been already subscribed to given listener. <code>false</code> in the other case.
	    */
	   public boolean isSubscribed(MkvRecordListener listener);
	   
	   /**
	    * @return <code>true</code> if the given MkvRecordListener subscribed to the given field list
	    * @throws IndexOutOfBoundsException
	    */
	   public boolean isSubscribed(MkvRecordListener listener, int[] fields) throws IndexOutOfBoundsException;
	        
	   /**
	    * @return <code>true</code> if the given MkvRecordListener subscribed to the given field list
	    * @throws MkvFieldNotFoundException
	    */
	   public boolean isSubscribed(MkvRecordListener listener, String[] fields) throws MkvFieldNotFoundException;
	   
	   /**
	    * Returns the Pattern type
	    * 
	    * @return the pattern type as a string
	    */
	   public String getType();

	   /**
	    * Returns the Pattern type as a MKVType
	    * 
	    * @return the pattern type
	    * @see MkvTypeInfo
	    */
	   public IMkvType getMkvType();
	   
	}
