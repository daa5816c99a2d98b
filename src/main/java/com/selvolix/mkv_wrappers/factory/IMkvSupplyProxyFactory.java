/*
 * Declares one creator that binds an IMkvType to a proxy class and returns an MkvSupplyProxy;
 * unlike the proxy overloads of IMkvSupplyFactory, it declares no checked exception.
 */
package com.selvolix.mkv_wrappers.factory;

import com.selvolix.mkv.helper.MkvSupplyProxy;
import com.selvolix.mkv_wrappers.IMkvType;
import com.selvolix.proguard.annotation.Keep;
import com.selvolix.proguard.annotation.KeepPublicClassMemberNames;

/**
 * <strong> Proxy interface of {@link com.selvolix.mkv.helper.MkvSupplyProxy} based factory </strong>
 */
@Keep
@KeepPublicClassMemberNames
public interface IMkvSupplyProxyFactory
{
    MkvSupplyProxy create(IMkvType mkvType, Class<?> proxyClass);
}
