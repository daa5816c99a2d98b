/*
 * Wraps the Mkv runtime behind IMkv, holding one Mkv reference that start replaces, stop clears
 * and getMkvInstance refills on demand from Mkv.getInstance. Each manager getter fetches the
 * current instance, then wraps the result in a fresh adapter on every call, or returns null when
 * the runtime reports no manager. Properties, custom stats and the legacy log manager are wrapped
 * without that null check. Any getter that goes through getMkvInstance throws
 * IllegalStateException while no instance can be found, which isValid turns into false.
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

import javax.inject.Inject;

@Keep
@KeepPublicClassMemberNames
public final class MkvImpl implements IMkv {

    /**
     * volatile, so a reference written by start, stop or a lazy fetch on one thread is seen by
     * getters on another; it is null after stop and whenever no instance has been found yet.
     */
    private volatile Mkv mkvInstance;

    @Inject
    public MkvImpl(Mkv mkv) {
        super();
        this.mkvInstance = mkv;
    }

    public MkvImpl() {
        // Binds to whatever Mkv.getInstance returns now, which may be null; in that case
        // getMkvInstance fills the field on first use.
        this(Mkv.getInstance());
    }

    @Override
    public IMkvProperties getProperties() {
        return new MkvPropertiesImpl(this.getMkvInstance().getProperties());
    }

    @Override
    public IMkvSupplyFactory getSupplyFactory() {
        // Built fresh on each call without going through getMkvInstance, so it does not depend on
        // a held or fetchable instance.
        return new MkvSupplyFactoryImpl();
    }

    @Override
    public IMkvMQManager getMQManager() {
        MkvMQManager mng = getMkvInstance().getMQManager();
        // A new wrapper is created on each call, so two calls give distinct objects; a null
        // manager from the runtime is passed on as null.
        return mng != null ? new MkvMQManagerImpl(mng) : null;
    }

    @Override
    public IMkvPublishManager getPublishManager() {
        MkvPublishManager mng = getMkvInstance().getPublishManager();
        return mng != null ? new MkvPublishManagerImpl(mng) : null;
    }

    @Override
    public void stop() {
        // Reads the field once into a local, so a concurrent start or lazy fetch cannot swap the
        // instance between the null check and destroy. With an instance held it is destroyed
        // directly; with none, the static Mkv.stop is called instead.
        Mkv tostop = this.mkvInstance;
        if(tostop != null) {
            tostop.destroy();
        } else {
            Mkv.stop();
        }
        // Cleared in both branches, so the next getter re-fetches through Mkv.getInstance instead
        // of using a destroyed instance.
        this.mkvInstance = null;
    }

    @Override
    public IMkvPlatform getPlatform() {
        MkvPlatform plat = this.getMkvInstance().getPlatform();
        return plat != null ? new MkvPlatformImpl(plat) : null;
    }

    @Override
    public void start() throws MkvException {
        // Replaces the held reference with the instance Mkv.start returns; an instance held before
        // is overwritten, not destroyed here.
        this.mkvInstance = Mkv.start();
    }

    @Override
    public void start(MkvQoS qos) throws MkvException {
        // Same as start() except that the QoS settings are passed to Mkv.start.
        this.mkvInstance = Mkv.start(qos);
    }

    @Override
    public void setComponentType(String typeKey) {
        // A static call, so it neither uses nor needs the held instance and works before start.
        Mkv.setComponentType(typeKey);
    }

    @Override
    public IMkvSubscribeManager getSubscribeManager() {
        MkvSubscribeManager mng = this.getMkvInstance().getSubscribeManager();
        return mng != null ? new MkvSubscribeManagerImpl(mng) : null;
    }

    /**
     * Lazily fetches the running Mkv instance; throws IllegalStateException
     * if none is available.
     */
    private final Mkv getMkvInstance() {
        // Check, fetch, then re-check, on a local copy, so a concurrent stop cannot make this
        // return null.
        Mkv mkv = this.mkvInstance;
        if (mkv == null) {
            mkv = Mkv.getInstance();
            if (mkv == null) {
                throw new IllegalStateException();
            }
            // Caches the fetched instance so later calls skip Mkv.getInstance; the local copy is
            // what this call returns even if another thread changes the field afterwards.
            this.mkvInstance = mkv;
        }
        return mkv;
    }

    @Override
    public String getApplicationVersion() {
        return this.getMkvInstance().getApplicationVersion();
    }

    @Override
    public IMkvLicenseManager getLicenseManager() {
        MkvLicenseManager mng = this.getMkvInstance().getLicenseManager();
        return mng != null ? new MkvLicenseManagerImpl(mng) : null;
    }

    @Override
    public IMkvEntitlementManager getEntitlementManager() {
        MkvEntitlementManager mng = this.getMkvInstance()
                .getEntitlementManager();
        return mng != null ? new MkvEntitlementManagerImpl(mng) : null;
    }

    @Override
    public boolean isValid() {
        // Validity means an instance can be obtained, using the same lazy fetch as every getter,
        // so a true result may also have stored a newly found instance in the field.
        try {
            this.getMkvInstance();
            return true;
        } catch (IllegalStateException ise) {
            return false;
        }
    }

    @Override
    public IMkvCustomStatsManager getCustomStatsManager() {
        return new MkvCustomStatsManagerImpl(this.getMkvInstance()
                .getCustomStatsManager());
    }

    @Override
    public String getLastRegistrationDaemonName() {
        return this.getMkvInstance().getLastRegistrationDaemon();
    }

    @Override
    public String getLastRegistrationDaemonSource() {
        // Prefixes the daemon name, so a daemon named X gives "__SYSTEM_X"; a null name yields
        // "__SYSTEM_null" through Java string concatenation.
        return "__SYSTEM_" + this.getLastRegistrationDaemonName();
    }

    @Override
    public ILegacyMkvLogManager getLegacyLogManager() {
        // Unlike the manager getters, the log manager is wrapped without a null check.
        return new LegacyMkvLogManagerImpl(this.getMkvInstance().getLogManager());
    }


}
