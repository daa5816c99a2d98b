// Part of the stand-in for the MKV Java API: not the real library (see README.md).
package com.selvolix.mkv;

import com.selvolix.mkv.exceptions.MkvException;
import com.selvolix.mkv.properties.MkvProperty;
import com.selvolix.mkv.properties.MkvPropertyGroup;
import com.selvolix.mkv.qos.MkvConnectionQoS;
import com.selvolix.mkv.qos.MkvLogFileQoS;

import java.applet.Applet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The component's properties: a name-to-value store. The component name is the property
 * {@value #COMPONENT_NAME}, the debug level the property {@value #DEBUG_LEVEL}.
 */
public class MkvProperties {

    private static final String COMPONENT_NAME = "mkv.component";

    private static final String DEBUG_LEVEL = "mkv.debug";

    private final Map<String, String> values = new LinkedHashMap<String, String>();
    private final Map<String, String> errors = new HashMap<String, String>();
    private final List<Object> registered = new ArrayList<Object>();
    private final MkvConnectionQoS connectionQoS = new MkvConnectionQoS();
    private final MkvLogFileQoS logFileQoS = new MkvLogFileQoS();
    private final ThreadGroup threadGroup = Thread.currentThread().getThreadGroup();

    MkvProperties() {
    }

    /**
     * Stores the value and answers true; a property without a name answers false and leaves the
     * reason for getPropertyError.
     */
    public synchronized boolean setProperty(String name, String value) throws MkvException {
        if (name == null || name.isEmpty()) {
            errors.put("", "a property needs a name");
            return false;
        }
        values.put(name, value);
        errors.remove(name);
        return true;
    }

    public synchronized String getProperty(String name) {
        return values.get(name);
    }

    /**
     * The value as a number; a missing or bad number gives 0 and leaves the reason for
     * getPropertyError.
     */
    public synchronized int getIntProperty(String name) {
        String value = values.get(name);
        if (value == null) {
            errors.put(name, "property " + name + " is not set");
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            errors.put(name, "property " + name + " is not a number: " + value);
            return 0;
        }
    }

    /**
     * The first property's value, or the second's when the first is not set.
     */
    public synchronized String getPasswordProperty(String name, String altName) {
        String value = values.get(name);
        return value != null ? value : values.get(altName);
    }

    public synchronized String getPropertyError(String name) {
        return errors.get(name == null ? "" : name);
    }

    public synchronized boolean checkDebugLevel(int level) {
        try {
            return level <= Integer.parseInt(String.valueOf(values.get(DEBUG_LEVEL)).trim());
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public synchronized String getComponentName() {
        return values.get(COMPONENT_NAME);
    }

    public MkvConnectionQoS getDefaultConnectionQoS() {
        return connectionQoS;
    }

    public MkvLogFileQoS getDefaultLogFileQoS() {
        return logFileQoS;
    }

    public ThreadGroup getThreadGroup() {
        return threadGroup;
    }

    /**
     * A component outside a browser has no applet.
     */
    public Applet getApplet() {
        return null;
    }

    /**
     * The property names, then the registered properties and groups.
     */
    public synchronized Iterator propertyIterator() {
        List<Object> all = new ArrayList<Object>(values.keySet());
        all.addAll(registered);
        return all.iterator();
    }

    /**
     * Every property as name=value.
     */
    public Iterator propertyValueIterator() {
        return propertyValueIterator("");
    }

    /**
     * The properties whose name contains the match, as name=value.
     */
    public synchronized Iterator propertyValueIterator(String match) {
        List<String> pairs = new ArrayList<String>();
        for (Map.Entry<String, String> e : values.entrySet()) {
            if (e.getKey().contains(match)) {
                pairs.add(e.getKey() + "=" + e.getValue());
            }
        }
        return pairs.iterator();
    }

    public synchronized void registerProperty(MkvProperty property) {
        registered.add(property);
    }

    public synchronized void registerPropertyGroup(MkvPropertyGroup group) {
        registered.add(group);
    }

    @Override
    public synchronized String toString() {
        return values.toString();
    }
}
