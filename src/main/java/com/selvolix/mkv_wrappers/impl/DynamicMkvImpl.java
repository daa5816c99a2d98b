/*
 * Implements IMkv over the static Mkv API and keeps no state of its own. Every instance-backed
 * getter fetches the current instance through Mkv.getInstance() at call time, throws
 * IllegalStateException if that yields null, and wraps what the instance returns. start, stop and
 * setComponentType go straight to static Mkv methods with no instance check. isValid lets callers
 * test for an instance before calling the throwing getters. Most manager getters turn a null
 * manager into a null result.
 */
package com.selvolix.mkv_wrappers.impl;

import com.selvolix.mkv.Mkv;
import com.selvolix.mkv.MkvEntitlementManager;
import com.selvolix.mkv.MkvLicenseManager;
import com.selvolix.mkv.MkvPlatform;
import com.selvolix.mkv.MkvPublishManager;
import com.selvolix.mkv.MkvSubscribeManager;
import com.selvolix.mkv.exceptions.MkvException;
import com.selvolix.mkv.messagequeue.MkvMQManager;
import com.selvolix.mkv.qos.MkvQoS;
import com.selvolix.mkv_wrappers.ILegacyMkvLogManager;
import com.selvolix.mkv_wrappers.IMkv;
import com.selvolix.mkv_wrappers.IMkvCustomStatsManager;
import com.selvolix.mkv_wrappers.IMkvEntitlementManager;
import com.selvolix.mkv_wrappers.IMkvLicenseManager;
import com.selvolix.mkv_wrappers.IMkvMQManager;
import com.selvolix.mkv_wrappers.IMkvPlatform;
import com.selvolix.mkv_wrappers.IMkvProperties;
import com.selvolix.mkv_wrappers.IMkvPublishManager;
import com.selvolix.mkv_wrappers.IMkvSubscribeManager;
import com.selvolix.mkv_wrappers.IMkvSupplyFactory;
import com.selvolix.proguard.annotation.Keep;
import com.selvolix.proguard.annotation.KeepPublicClassMemberNames;

@Keep
@KeepPublicClassMemberNames
public final class DynamicMkvImpl implements IMkv {

    @Override
    public IMkvProperties getProperties() {
        // Each instance-backed getter repeats this lookup-and-check. A missing instance therefore
        // fails with IllegalStateException here, not with a NullPointerException further in.
        Mkv mkv = getMkvInstance();
        if (mkv == null) {
            throw new IllegalStateException();
        }
        // Unlike the manager getters below, the properties result is wrapped without a null check.
        return new MkvPropertiesImpl(mkv.getProperties());
    }

    @Override
    public IMkvSupplyFactory getSupplyFactory() {
        // Needs no Mkv instance and returns a new factory on every call.
        return new MkvSupplyFactoryImpl();
    }

    @Override
    public IMkvMQManager getMQManager() {
        Mkv mkv = getMkvInstance();
        if (mkv == null) {
            throw new IllegalStateException();
        }
        MkvMQManager mng = mkv.getMQManager();
        // A null manager becomes a null result, not a wrapper around null. Callers of this and the
        // other manager getters must check the return value.
        return mng != null ? new MkvMQManagerImpl(mng) : null;
    }

    @Override
    public IMkvPublishManager getPublishManager() {
        Mkv mkv = getMkvInstance();
        if (mkv == null) {
            throw new IllegalStateException();
        }
        MkvPublishManager mng = mkv.getPublishManager();
        return mng != null ? new MkvPublishManagerImpl(mng) : null;
    }

    @Override
    public void stop() {
        // Static call: no instance lookup or check is made before stopping.
        Mkv.stop();
    }

    @Override
    public IMkvPlatform getPlatform() {
        Mkv mkv = getMkvInstance();
        if (mkv == null) {
            throw new IllegalStateException();
        }
        MkvPlatform plat = mkv.getPlatform();
        return plat != null ? new MkvPlatformImpl(plat) : null;
    }

    @Override
    public void start() throws MkvException {
        // Both start overloads delegate to static Mkv methods and let MkvException propagate
        // unchanged.
        Mkv.start();
    }

    @Override
    public void start(MkvQoS qos) throws MkvException {
        Mkv.start(qos);
    }

    @Override
    public void setComponentType(String typeKey) {
        // typeKey goes straight to the static setter; no instance is required.
        Mkv.setComponentType(typeKey);
    }

    @Override
    public IMkvSubscribeManager getSubscribeManager() {
        Mkv mkv = getMkvInstance();
        if (mkv == null) {
            throw new IllegalStateException();
        }
        MkvSubscribeManager mng = mkv.getSubscribeManager();
        return mng != null ? new MkvSubscribeManagerImpl(mng) : null;
    }

    /**
     * Nothing is cached: every caller gets the current result of Mkv.getInstance(). This is why
     * the null check is repeated on each call.
     */
    private final Mkv getMkvInstance() {
        return Mkv.getInstance();
    }

    @Override
    public String getApplicationVersion() {
        Mkv mkv = getMkvInstance();
        if (mkv == null) {
            throw new IllegalStateException();
        }
        return mkv.getApplicationVersion();
    }

    @Override
    public IMkvLicenseManager getLicenseManager() {
        Mkv mkv = getMkvInstance();
        if (mkv == null) {
            throw new IllegalStateException();
        }
        MkvLicenseManager mng = mkv.getLicenseManager();
        return mng != null ? new MkvLicenseManagerImpl(mng) : null;
    }

    @Override
    public IMkvEntitlementManager getEntitlementManager() {
        Mkv mkv = getMkvInstance();
        if (mkv == null) {
            throw new IllegalStateException();
        }
        MkvEntitlementManager mng = mkv.getEntitlementManager();
        return mng != null ? new MkvEntitlementManagerImpl(mng) : null;
    }

    @Override
    public boolean isValid() {
        // A null instance and an IllegalStateException from getInstance both give false. Other
        // runtime exceptions are not caught and still propagate.
        try {
            Mkv mkv = getMkvInstance();
            if (mkv != null)
                return true;
        } catch (IllegalStateException ise) {
            return false;
        }
        return false;
    }

    @Override
    public IMkvCustomStatsManager getCustomStatsManager() {
        Mkv mkv = getMkvInstance();
        if (mkv == null) {
            throw new IllegalStateException();
        }
        // Wrapped without a null check, like getProperties.
        return new MkvCustomStatsManagerImpl(mkv.getCustomStatsManager());
    }

    @Override
    public String getLastRegistrationDaemonName() {
        Mkv mkv = getMkvInstance();
        if (mkv == null) {
            throw new IllegalStateException();
        }
        // Returns whatever getLastRegistrationDaemon gives, which may be null;
        // getLastRegistrationDaemonSource builds on this value.
        return mkv.getLastRegistrationDaemon();
    }

    @Override
    public String getLastRegistrationDaemonSource() {
        // Prefixes the name with __SYSTEM_, so a daemon named ABC gives __SYSTEM_ABC. String
        // concatenation turns a null name into __SYSTEM_null. A missing instance throws
        // IllegalStateException from the name getter.
        return "__SYSTEM_" + getLastRegistrationDaemonName();
    }

    @Override
    public ILegacyMkvLogManager getLegacyLogManager() {
        Mkv mkv = getMkvInstance();
        if (mkv == null) {
            throw new IllegalStateException();
        }
        // A new LegacyMkvLogManagerImpl is made on each call, over the log manager read at that
        // moment.
        return new LegacyMkvLogManagerImpl(mkv.getLogManager());
    }
}
