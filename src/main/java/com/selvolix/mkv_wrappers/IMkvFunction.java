package com.selvolix.mkv_wrappers;

import com.selvolix.mkv.MkvFunction;
import com.selvolix.mkv.MkvSupply;
import com.selvolix.mkv.enums.MkvFieldType;
import com.selvolix.mkv.events.MkvFunctionCallListener;
import com.selvolix.mkv.exceptions.MkvConnectionException;
import com.selvolix.mkv.exceptions.MkvInvalidSupplyException;
import com.selvolix.mkv.exceptions.MkvObjectNotAvailableException;
import com.selvolix.proguard.annotation.Keep;
import com.selvolix.proguard.annotation.KeepPublicClassMemberNames;

/**
 * Function object that can be published or called. getArgName, getRetArgName, getArgType and
 * getRetArgType return null for an out-of-range position rather than throwing. getRetType is the
 * same as getRetArgType(0). callWithId returns an identifier that tells apart concurrent calls
 * made with the same listener.
 */
@Keep
@KeepPublicClassMemberNames
public interface IMkvFunction extends IMkvObject {
	   
	   /**
	    * Returns the number of expected arguments
	    * 
	    * @return argument quantity
	    */
	   public int getArgNum();
	   
	   /**
	    * Returns the number of return arguments
	    * 
	    * @return return argument quantity
	    */
	   public int getRetArgNum();
	   
	   /**
	    * Returns true if function accepts an undefined number of arguments
	    * 
	    * @return true if a vararg function
	    */
	   public boolean isVarArg();
	   
	   /**
	    * Returns true if function sends back an undefined number of arguments
	    * 
	    * @return true if a var_ret_arg function
	    */
	   public boolean isVarRetArg();

	   /**
	    * Returns the expected argument name for given position argPos
	    * @return null if argPos is out of array
	    */
	   public String getArgName(int argPos);   

	   /**
		* Returns the return argument name for given position retArgPos
		* @return null if retArgPos is out of array
		*/
	   public String getRetArgName(int retArgPos);   
	   	   
	   /**
	    * Returns the expected type for given position argPos
	    * @return null if argPos is out of array
	    */	   
	   public MkvFieldType getArgType(int argPos);

	   /**
	    * Returns the return argument type for given position retArgPos
	    * @return null if retArgPos is out of array
	    */	   
	   public MkvFieldType getRetArgType(int retArgPos);
	   
	   /**
	    * Returns the return type of function (equivalent to getRetArgType(0))
	    * 
	    * @return return type
	    */
	   public MkvFieldType getRetType();
	   
	   /**
	    * Returns the function HELP
	    * 
	    * @return the function HELP
	    */
	   public String getHelp();
	   
	   /**
	    * Returns the function package
	    * 
	    * @return the function package
	    */
	   public String getPackage();
	   
	   /**
	    * Can be used to call the function as a publisher of this function. The function result will be set
	    * as the return of the current function
	    * 
	    * @param args function arguments
	    * @param listener handles function results
	    * 
	    * @throws MkvException
	    */
	   public void call(MkvSupply args, MkvFunctionCallListener listener) throws MkvObjectNotAvailableException, MkvInvalidSupplyException, MkvConnectionException;

	   /**
	    * Can be used to call the function as a publisher of this function. Differently from
	    * call(MkvSupply), it provides an unique identifier of the call
	    * 
	    * @param args function arguments
	    * @param listener handles function result
	    * 
	    * @returns an unique identifier of the call
	    * 
	    * @throws MkvException
	    */	   
	   public int callWithId(MkvSupply args, MkvFunctionCallListener listener) throws MkvObjectNotAvailableException, MkvInvalidSupplyException, MkvConnectionException;

	   /**
	    * @return Returns back the original MkvFunction used by this impl
	    */
	   public MkvFunction asMkvFunction();
}
