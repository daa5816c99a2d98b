package com.selvolix.mkv_wrappers;

import com.selvolix.mkv.MkvEntitlements;
import com.selvolix.proguard.annotation.Keep;
import com.selvolix.proguard.annotation.KeepPublicClassMemberNames;

import java.util.Iterator;

/**
 * Wrapper types for entitlement queries. IEntitlementsIterator is lazy: reset moves the cursor
 * back to the start, and getValue(attribute) reads from the current descriptor only.
 */
@Keep
@KeepPublicClassMemberNames
public interface IMkvEntitlements {

	/**
	 * Collection of user's entitlement query results (i.e. descriptor, values)
	 */
	public interface IEntitlementsIterator extends Iterator {

		/**
		 * Gets the value of the specified attribute from the attributes of the
		 * current descriptor
		 * 
		 * @param attribute
		 *            Attribute name
		 * 
		 * @return The value of the specified attribute
		 */
		public String getValue(String attribute);

		/**
		 * Gets the contained value
		 * 
		 * @return The contained value
		 */
		public String getValue();

		/**
		 * Resets iterator cursor
		 * 
		 * Since we have a lazy iterator, resets iterator zero position
		 */
		public void reset();
	}

	/**
	 * User entitlement query
	 */
   @Keep
   @KeepPublicClassMemberNames
	public interface IQuery {

		/**
		 * Sets the user login
		 * 
		 * @param user
		 */
		public void setUser(String user);

		/**
		 * Sets the entitlement source
		 * 
		 * @param entSource
		 */
		public void setEntSource(String entSource);

		/**
		 * Sets the flag of populate request
		 * 
		 * @param populate
		 */
		public void setPopulate(boolean populate);

		/**
		 * Gets the user login
		 * 
		 * @return
		 */
		public String getUser();

		/**
		 * Gets the entitlement source
		 * 
		 * @return
		 */
		public String getEntSource();

		/**
		 * Gets the flag of populate request
		 * 
		 * @return
		 */
		public boolean getPopulate();

		/**
		 * @return Returns back the original Query used by this impl
		 */
		public MkvEntitlements.Query asQuery();

	}


}
