/*
 * Exposes only getters for a platform component (name, host, port, type, versions, user), as
 * returned by IMkvPlatform.getComponent; asMkvComponent hands back the underlying MkvComponent.
 */
package com.selvolix.mkv_wrappers;

import com.selvolix.mkv.MkvComponent;
import com.selvolix.proguard.annotation.Keep;
import com.selvolix.proguard.annotation.KeepPublicClassMemberNames;

@Keep
@KeepPublicClassMemberNames
public interface IMkvComponent  {

	public abstract String getName();

	public abstract String getHost();

	public abstract String getHostName();

	public abstract int getPort();

	public abstract String getType();

	public abstract String getAPIVersion();

	public abstract String getApplicationVersion();

	public abstract String getUserName();

	public abstract MkvComponent asMkvComponent();

}
