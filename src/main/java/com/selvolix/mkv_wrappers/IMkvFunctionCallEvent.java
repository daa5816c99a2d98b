package com.selvolix.mkv_wrappers;

import com.selvolix.mkv.MkvSupply;
import com.selvolix.mkv.exceptions.MkvException;
import com.selvolix.proguard.annotation.Keep;
import com.selvolix.proguard.annotation.KeepPublicClassMemberNames;

/**
 * Deprecated view of one incoming function call. The callee answers by calling setResult or
 * setError; both can throw MkvException.
 */
@Deprecated
@Keep
@KeepPublicClassMemberNames
public interface IMkvFunctionCallEvent {
   
   /**
    * Returns the resource associated to this event
    * 
    * @return the function
    */
   public IMkvFunction getFunction();
   
   /**
    * Returns the call identifier
    * 
    * @return the call identifier.
    */
   public int getId();
   
   /**
    * Returns the caller name
    * 
    * @return caller name
    */
   public String getCaller();
   
   /**
    * Returns the remote production source
    * 
    * @return production source
    */
   public String getRemote();
   
   /**
    * Returns the arguments of the call
    * 
    * @return the arguments of the call
    */
   public MkvSupply getArgs();        
   
   /**
    * Set call result
    */
   public void setResult(MkvSupply sup) throws MkvException;
   
   /**
    * Set call error
    */
   public void setError(byte errorCode, String errorHelp) throws MkvException;
}
