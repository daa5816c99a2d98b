/*
 * Creates subscribe proxies bound to a Java class. The three overloads pick which
 * MkvSubscribeProxyImpl constructor runs: one with no field list, one with a map of fields, or one
 * with an array of field names.
 */
package com.selvolix.mkv_wrappers.factory.impl;

import com.selvolix.mkv_wrappers.IMkvSubscribeProxy;
import com.selvolix.mkv_wrappers.factory.IMkvSubscribeProxyFactory;
import com.selvolix.mkv_wrappers.impl.MkvSubscribeProxyImpl;
import com.selvolix.proguard.annotation.Keep;
import com.selvolix.proguard.annotation.KeepPublicClassMemberNames;

import java.util.Map;

@Keep
@KeepPublicClassMemberNames
public class MkvSubscribeProxyFactoryImpl implements IMkvSubscribeProxyFactory {

    @Override
    public IMkvSubscribeProxy create(Class<?> clazz) {
        return new MkvSubscribeProxyImpl(clazz);
    }

    @Override
    public IMkvSubscribeProxy create(Class<?> clazz, Map<?, ?> fields) {
        // fields is a raw Map<?, ?> passed on without checks; MkvSubscribeProxyImpl decides what
        // its keys and values mean.
        return new MkvSubscribeProxyImpl(clazz, fields);
    }

    @Override
    public IMkvSubscribeProxy create(Class<?> clazz, String[] fields) {
        return new MkvSubscribeProxyImpl(clazz, fields);
    }
}
