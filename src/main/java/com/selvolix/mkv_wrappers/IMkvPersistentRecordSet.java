package com.selvolix.mkv_wrappers;

import com.selvolix.proguard.annotation.Keep;
import com.selvolix.proguard.annotation.KeepPublicClassMemberNames;

import java.util.Collection;

/**
 * Persistent set of record names whose records are reported in the first MkvRecordListener events.
 * add returns false for a name already present, so adding it again changes nothing. close ends the
 * subscription.
 */
@Keep
@KeepPublicClassMemberNames
public interface IMkvPersistentRecordSet {
   
   /**
    * Adds a record name into the persistent set. The record will be reported in the MkvRecordListener first events.
    * 
    * @see MkvRecordListener#onSupply(MkvRecord, String, MkvSupply)
    * 
    * @param recordName
    * 
    * @return <code>true</code> if the recordName has been correctly added, <code>false</code> if it was already present
    */
   public boolean add(String recordName);
   
   /**
    * Removes a record name from the persistent set.
    * 
    * @param recordName
    */
   public void remove(String recordName);
   
   /**
    * Clears the persistent set
    */
   public void clear();
   
   /**
    * Keep the provided collection of recordNames, removing the others.
    * 
    * @param recordNames
    */
   public void retainAll(Collection recordNames);
   
   /**
    * Closes the subscription to the persistent set
    */
   public void close();
   
}
