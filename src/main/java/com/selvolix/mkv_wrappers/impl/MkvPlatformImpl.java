/*
 * Adapts the library platform object to IMkvPlatform, forwarding client management, listeners,
 * flush blocks, registration and system messages to it. Lookups of a single component, group or
 * user wrap the result in MkvComponentImpl, MkvGroupImpl or MkvUserImpl, and return null when the
 * platform finds nothing. The getComponents, getGroups and getUsers collections come back as the
 * platform gives them. Equality and hashing follow the wrapped platform, so distinct wrappers over
 * one platform compare equal.
 */
package com.selvolix.mkv_wrappers.impl;

import com.selvolix.mkv.Mkv;
import com.selvolix.mkv.MkvComponent;
import com.selvolix.mkv.MkvGroup;
import com.selvolix.mkv.MkvPlatform;
import com.selvolix.mkv.MkvUser;
import com.selvolix.mkv.enums.MkvConnectionDir;
import com.selvolix.mkv.enums.MkvRegistrationStatus;
import com.selvolix.mkv.events.MkvPlatformListener;
import com.selvolix.mkv.exceptions.MkvException;
import com.selvolix.mkv.qos.MkvConnectionQoS;
import com.selvolix.mkv_wrappers.IMkvComponent;
import com.selvolix.mkv_wrappers.IMkvE2EDelaySampler;
import com.selvolix.mkv_wrappers.IMkvGroup;
import com.selvolix.mkv_wrappers.IMkvPlatform;
import com.selvolix.mkv_wrappers.IMkvUser;

import java.util.Collection;

import javax.inject.Inject;

public final class MkvPlatformImpl implements IMkvPlatform {
    
    /**
     * Taken from Mkv by the injection constructor or supplied directly, and never reassigned.
     */
    private final MkvPlatform platform;

    @Inject
    MkvPlatformImpl(final Mkv mkv) {
        this.platform = mkv.getPlatform();
    }

    public MkvPlatformImpl(final MkvPlatform mkvPlatform) {
        this.platform = mkvPlatform;
    }

    @Override
    public void addPlatformListener(MkvPlatformListener listener) {
        platform.addPlatformListener(listener);
    }

    @Override
    public void createClient(String component, MkvConnectionDir dir, MkvConnectionQoS qos) throws MkvException {
        // Both overloads pass the platform's MkvException through unchanged when client creation
        // fails.
        platform.createClient(component, dir, qos);
    }

    @Override
    public void createClient(String component, MkvConnectionDir dir) throws MkvException {
        platform.createClient(component, dir);
    }

    @Override
    public IMkvE2EDelaySampler createE2EDelaySampler(String component) throws NullPointerException {
        // Each call builds a new MkvE2EDelaySamplerImpl around whatever the platform returns.
        return new MkvE2EDelaySamplerImpl(platform.createE2EDelaySampler(component));
    }

    @Override
    public boolean deleteClient(String component) {
        return platform.deleteClient(component);
    }

    @Override
    public void endFlushBlock() {
        // The wrapper keeps no count of open flush blocks, so matching each startFlushBlock with
        // an endFlushBlock is up to the caller and the platform.
        platform.endFlushBlock();
    }

    /**
     * Compares the wrapped platforms, so two wrappers of the same platform are equal.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof MkvPlatformImpl && platform.equals(((MkvPlatformImpl) obj).platform);
    }

    @Override
    public IMkvComponent getComponent(String componentName) {
        final MkvComponent comp = platform.getComponent(componentName);
        // The null check keeps a missing component as null, so callers can test the result instead
        // of receiving a wrapper around null.
        return comp != null ? new MkvComponentImpl(comp) : null;
    }

    @Override
    public Collection getComponents() {
        return platform.getComponents();
    }

    @Override
    public IMkvE2EDelaySampler getE2EDelaySampler(String component) throws NullPointerException {
        return new MkvE2EDelaySamplerImpl(platform.getE2EDelaySampler(component));
    }

    @Override
    public IMkvGroup getGroup(int id) {
        final MkvGroup grp = platform.getGroup(id);
        // Lookup by numeric id and lookup by string key behave the same way: a wrapper on a hit
        // and null on a miss.
        return grp != null ? new MkvGroupImpl(grp) : null;
    }

    @Override
    public IMkvGroup getGroup(String key) {
        final MkvGroup grp = platform.getGroup(key);
        return grp != null ? new MkvGroupImpl(grp) : null;
    }

    @Override
    public Collection getGroups() {
        return platform.getGroups();
    }

    @Override
    public MkvRegistrationStatus getRegistrationStatus() {
        return platform.getRegistrationStatus();
    }

    @Override
    public IMkvUser getUser(int id) {
        final MkvUser user = platform.getUser(id);
        // Builds a fresh MkvUserImpl on each lookup, so two lookups of the same user return
        // different wrapper objects.
        return user != null ? new MkvUserImpl(user) : null;
    }

    @Override
    public IMkvUser getUser(String key) {
        final MkvUser user = platform.getUser(key);
        return user != null ? new MkvUserImpl(user) : null;
    }

    @Override
    public Collection getUsers() {
        return platform.getUsers();
    }

    @Override
    public int hashCode() {
        // Must stay consistent with equals, which also compares the wrapped platform.
        return platform.hashCode();
    }

    @Override
    public boolean register() {
        return platform.register();
    }

    @Override
    public void removePlatformListener(MkvPlatformListener listener) {
        platform.removePlatformListener(listener);
    }

    @Override
    public void startFlushBlock() {
        platform.startFlushBlock();
    }

    @Override
    public void sysMessage(int level, String text) throws MkvException {
        platform.sysMessage(level, text);
    }

    @Override
    public String toString() {
        return platform.toString();
    }
}
