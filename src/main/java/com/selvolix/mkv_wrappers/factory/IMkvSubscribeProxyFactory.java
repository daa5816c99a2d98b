/*
 * Declares creation of an IMkvSubscribeProxy for a given proxy class, optionally with a Map or a
 * String array as a second argument; none of the overloads declares a checked exception.
 */
package com.selvolix.mkv_wrappers.factory;

import com.selvolix.mkv_wrappers.IMkvSubscribeProxy;
import com.selvolix.proguard.annotation.Keep;
import com.selvolix.proguard.annotation.KeepPublicClassMemberNames;

import java.util.Map;

/**
 * <strong> Proxy interface of {@link com.selvolix.mkv.helper.MkvSubscribeProxy} based factory </strong>
 */
@Keep
@KeepPublicClassMemberNames
public interface IMkvSubscribeProxyFactory
{
    IMkvSubscribeProxy create(Class<?> proxyClass);

    IMkvSubscribeProxy create(Class<?> proxyClass, Map<?, ?> map);

    IMkvSubscribeProxy create(Class<?> proxyClass, String[] strings);
}
