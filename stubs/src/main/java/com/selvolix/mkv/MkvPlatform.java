// Part of the stand-in for the MKV Java API: not the real library (see README.md).
package com.selvolix.mkv;

import com.selvolix.mkv.enums.MkvConnectionDir;
import com.selvolix.mkv.enums.MkvRegistrationStatus;
import com.selvolix.mkv.events.MkvPlatformListener;
import com.selvolix.mkv.exceptions.MkvException;
import com.selvolix.mkv.qos.MkvConnectionQoS;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Plain stand-in for the platform: the own component on the local host is its only component,
 * the process's user its only user, and it has no groups.
 */
public class MkvPlatform {

    static final String HOST_NAME = localHost().getHostName();

    static final String HOST_ADDRESS = localHost().getHostAddress();

    private final Mkv mkv;
    private final MkvUser user = new MkvUser(0, System.getProperty("user.name"));
    private final List<MkvPlatformListener> listeners = new CopyOnWriteArrayList<MkvPlatformListener>();
    private final Map<String, MkvConnectionDir> clients = new HashMap<String, MkvConnectionDir>();
    private final Map<String, MkvE2EDelaySampler> samplers = new HashMap<String, MkvE2EDelaySampler>();
    private volatile MkvRegistrationStatus status = MkvRegistrationStatus.UNREGISTERED;

    MkvPlatform(Mkv mkv) {
        this.mkv = mkv;
    }

    private static InetAddress localHost() {
        try {
            return InetAddress.getLocalHost();
        } catch (UnknownHostException e) {
            return InetAddress.getLoopbackAddress();
        }
    }

    public void addPlatformListener(MkvPlatformListener listener) {
        listeners.add(listener);
    }

    public void removePlatformListener(MkvPlatformListener listener) {
        listeners.remove(listener);
    }

    /**
     * Registers the component and tells the platform listeners.
     */
    public boolean register() {
        status = MkvRegistrationStatus.REGISTERED;
        for (MkvPlatformListener listener : listeners) {
            listener.onRegistration(status);
        }
        return true;
    }

    public MkvRegistrationStatus getRegistrationStatus() {
        return status;
    }

    public void createClient(String component, MkvConnectionDir dir) throws MkvException {
        createClient(component, dir, null);
    }

    public synchronized void createClient(String component, MkvConnectionDir dir, MkvConnectionQoS qos)
            throws MkvException {
        if (clients.containsKey(component)) {
            throw new MkvException("client " + component + " already exists");
        }
        clients.put(component, dir);
    }

    public synchronized boolean deleteClient(String component) {
        return clients.remove(component) != null;
    }

    public void sysMessage(int level, String text) throws MkvException {
        System.err.println("[" + level + "] " + text);
    }

    public void startFlushBlock() {
        mkv.getPublishManager().startFlushBlock();
    }

    public void endFlushBlock() {
        mkv.getPublishManager().endFlushBlock();
    }

    public synchronized MkvE2EDelaySampler createE2EDelaySampler(String component) {
        MkvE2EDelaySampler sampler = new MkvE2EDelaySampler(named(component));
        samplers.put(component, sampler);
        return sampler;
    }

    /**
     * The component's sampler, made on first use.
     */
    public synchronized MkvE2EDelaySampler getE2EDelaySampler(String component) {
        MkvE2EDelaySampler sampler = samplers.get(named(component));
        return sampler != null ? sampler : createE2EDelaySampler(component);
    }

    private static String named(String component) {
        if (component == null) {
            throw new NullPointerException("an E2E delay sampler needs a component name");
        }
        return component;
    }

    public MkvComponent getComponent(String name) {
        MkvComponent own = component();
        return own.getName() != null && own.getName().equals(name) ? own : null;
    }

    public Collection getComponents() {
        return Collections.singletonList(component());
    }

    private MkvComponent component() {
        return new MkvComponent(mkv.getProperties().getComponentName(), Mkv.getComponentType(), user.getName());
    }

    public MkvUser getUser(String name) {
        return user.getName().equals(name) ? user : null;
    }

    public MkvUser getUser(int id) {
        return user.getID() == id ? user : null;
    }

    public Collection getUsers() {
        return Collections.singletonList(user);
    }

    public MkvGroup getGroup(String name) {
        return null;
    }

    public MkvGroup getGroup(int id) {
        return null;
    }

    public Collection getGroups() {
        return Collections.emptyList();
    }

    @Override
    public String toString() {
        return "platform on " + HOST_NAME + ", " + status;
    }
}
