package com.selvolix.mkv_wrappers;

import com.selvolix.proguard.annotation.Keep;
import com.selvolix.proguard.annotation.KeepPublicClassMemberNames;

/**
 * Handle for a persistent chain subscription. close ends the subscription.
 */
@Keep
@KeepPublicClassMemberNames
public interface IMkvPersistentChain {

	/**
    * Closes the subscription to the chain's persistent state
    */
	public void close();
	
}
