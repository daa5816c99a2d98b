/*
 * Exposes the library properties object through IMkvProperties, forwarding lookups, debug-level
 * checks, default QoS values, property iteration, registration and updates to it. Unlike the
 * manager wrappers, its only constructor takes MkvProperties itself rather than reading it from
 * Mkv. That constructor is package-private, so instances come from injection or from code in this
 * package.
 */
package com.selvolix.mkv_wrappers.impl;

import com.selvolix.mkv.MkvProperties;
import com.selvolix.mkv.exceptions.MkvException;
import com.selvolix.mkv.properties.MkvProperty;
import com.selvolix.mkv.properties.MkvPropertyGroup;
import com.selvolix.mkv.qos.MkvConnectionQoS;
import com.selvolix.mkv.qos.MkvLogFileQoS;
import com.selvolix.mkv_wrappers.IMkvProperties;

import java.applet.Applet;
import java.util.Iterator;

import javax.inject.Inject;

public final class MkvPropertiesImpl implements IMkvProperties {
    
    /**
     * Set once at construction; every read and write goes through this single instance.
     */
    private final MkvProperties properties;

    @Inject
    MkvPropertiesImpl(MkvProperties props) {
        this.properties = props;
    }
    
    @Override
    public boolean checkDebugLevel(int nLevel) {
        return properties.checkDebugLevel(nLevel);
    }

    @Override
    public Applet getApplet() {
        return properties.getApplet();
    }

    @Override
    public String getComponentName() {
        return properties.getComponentName();
    }

    @Override
    public MkvConnectionQoS getDefaultConnectionQoS() {
        return properties.getDefaultConnectionQoS();
    }

    @Override
    public MkvLogFileQoS getDefaultLogFileQoS() {
        return properties.getDefaultLogFileQoS();
    }

    @Override
    public int getIntProperty(String name) {
        return properties.getIntProperty(name);
    }

    /**
     * Both names are passed through, and MkvProperties decides how the second one is used.
     */
    @Override
    public String getPasswordProperty(String name, String altName) {
        return properties.getPasswordProperty(name, altName);
    }

    @Override
    public String getProperty(String name) {
        return properties.getProperty(name);
    }

    /**
     * Returns the library's error text for the named property as it is.
     */
    @Override
    public String getPropertyError(String name) {
        return properties.getPropertyError(name);
    }

    @Override
    public ThreadGroup getThreadGroup() {
        return properties.getThreadGroup();
    }

    /**
     * The iterators are raw Iterator<?> from the library, so callers must cast each element to the
     * type it actually yields.
     */
    @Override
    public Iterator<?> propertyIterator() {
        return properties.propertyIterator();
    }

    @Override
    public Iterator<?> propertyValueIterator() {
        return properties.propertyValueIterator();
    }

    @Override
    public Iterator<?> propertyValueIterator(String nameMatch) {
        return properties.propertyValueIterator(nameMatch);
    }

    @Override
    public void registerProperty(MkvProperty property) {
        properties.registerProperty(property);
    }

    @Override
    public void registerPropertyGroup(MkvPropertyGroup pg) {
        properties.registerPropertyGroup(pg);
    }

    /**
     * The boolean result and any MkvException from the update reach the caller unchanged.
     */
    @Override
    public boolean setProperty(String name, String value) throws MkvException {
        return properties.setProperty(name, value);
    }

    @Override
    public String toString() {
        return properties.toString();
    }
}
