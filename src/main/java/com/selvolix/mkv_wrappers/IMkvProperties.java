/*
 * Declares the property-access surface a caller reaches through this interface: lookups by name
 * return strings, ints or per-property error text, iterators walk property names and values either
 * overall or for one named group, and registration methods add a single MkvProperty or an
 * MkvPropertyGroup. Only setProperty declares a checked exception, MkvException, so it is the one
 * call here that callers must wrap.
 */
package com.selvolix.mkv_wrappers;

import com.selvolix.mkv.exceptions.MkvException;
import com.selvolix.mkv.properties.MkvProperty;
import com.selvolix.mkv.properties.MkvPropertyGroup;
import com.selvolix.mkv.qos.MkvConnectionQoS;
import com.selvolix.mkv.qos.MkvLogFileQoS;
import com.selvolix.proguard.annotation.Keep;
import com.selvolix.proguard.annotation.KeepPublicClassMemberNames;

import java.applet.Applet;
import java.util.Iterator;

/**
 * <strong> Proxy interface of {@link com.selvolix.mkv.MkvProperties} </strong>
 */
@Keep
@KeepPublicClassMemberNames
public interface IMkvProperties
{
    String getProperty(String propertyName);

    MkvConnectionQoS getDefaultConnectionQoS();

    MkvLogFileQoS getDefaultLogFileQoS();

    String getPropertyError(String propertyName);

    /**
     * The iterators are typed with a wildcard, so callers must cast each element themselves.
     */
    Iterator<?> propertyIterator();

    Iterator<?> propertyValueIterator(String groupName);

    Iterator<?> propertyValueIterator();

    int getIntProperty(String propertyName);

    String getPasswordProperty(String propertyName, String key);

    boolean checkDebugLevel(int debugLevel);

    ThreadGroup getThreadGroup();

    String getComponentName();

    Applet getApplet();

    boolean setProperty(String name, String value) throws MkvException;

    void registerPropertyGroup(MkvPropertyGroup propertyGroup);

    void registerProperty(MkvProperty property);
}
