package com.selvolix.mkv_wrappers;

import com.selvolix.proguard.annotation.Keep;
import com.selvolix.proguard.annotation.KeepPublicClassMemberNames;

import java.util.Collection;

/**
 * Named, numbered group of platform users. The collections returned are untyped: getUserIDs holds
 * integers and getUsers holds IMkvUser objects.
 */
@Keep
@KeepPublicClassMemberNames
public interface IMkvGroup {
	   
	   /**
	    * Returns the group name
	    * @return group name
	    */
	   public String getName();
	   
	   /**
	    * Return the group ID
	    * @return group ID
	    */	   
	   public int getID();
	   
	   /**
	    * Returns user id set
	    * @return Set of integers (user ids)
	    */
	   public Collection getUserIDs();

	   /**
	    * Returns users in group
	    * @return Set of IMkvUser
	    */
	   public Collection getUsers();
	   
}
