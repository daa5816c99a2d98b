// Part of the stand-in for the MKV Java API: not the real library (see README.md).
package com.selvolix.mkv;

import com.selvolix.mkv.enums.MkvRegistrationStatus;
import com.selvolix.mkv.exceptions.MkvException;
import com.selvolix.mkv.messagequeue.MkvMQManager;
import com.selvolix.mkv.qos.MkvQoS;

/**
 * The process's MKV instance, with one of each manager. Everything published through it is what
 * the subscribe side of the same process sees.
 */
public class Mkv {

    static final String VERSION = "1.0-stand-in";

    private static Mkv instance;

    private static String componentType;

    private final MkvProperties properties = new MkvProperties();
    private final MkvPublishManager publishManager = new MkvPublishManager(this);
    private final MkvSubscribeManager subscribeManager = new MkvSubscribeManager(this);
    private final MkvPlatform platform = new MkvPlatform(this);
    private final MkvLicenseManager licenseManager = new MkvLicenseManager();
    private final MkvEntitlementManager entitlementManager = new MkvEntitlementManager(this);
    private final MkvMQManager mqManager = new MkvMQManager(this);
    private final MkvCustomStatsManager customStatsManager = new MkvCustomStatsManager();
    private final MkvLogManager logManager = new MkvLogManager();

    private Mkv() {
    }

    /**
     * Creates the process's instance, or returns the running one.
     */
    public static synchronized Mkv start() throws MkvException {
        if (instance == null) {
            instance = new Mkv();
        }
        return instance;
    }

    /**
     * This stub ignores the QoS argument and starts exactly as the no-argument form does; the real
     * library starts with the given QoS settings.
     */
    public static Mkv start(MkvQoS qos) throws MkvException {
        return start();
    }

    public static synchronized Mkv getInstance() {
        return instance;
    }

    public static synchronized void setComponentType(String type) {
        componentType = type;
    }

    static synchronized String getComponentType() {
        return componentType;
    }

    public static void stop() {
        Mkv running = getInstance();
        if (running != null) {
            running.destroy();
        }
    }

    /**
     * Unpublishes everything this instance published and clears it as the process's instance.
     */
    public void destroy() {
        publishManager.unpublishAll();
        synchronized (Mkv.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }

    public String getApplicationVersion() {
        return VERSION;
    }

    /**
     * Null until the platform registers, then the local host's name.
     */
    public String getLastRegistrationDaemon() {
        return platform.getRegistrationStatus() == MkvRegistrationStatus.REGISTERED ? MkvPlatform.HOST_NAME : null;
    }

    public MkvProperties getProperties() {
        return properties;
    }

    public MkvPublishManager getPublishManager() {
        return publishManager;
    }

    public MkvSubscribeManager getSubscribeManager() {
        return subscribeManager;
    }

    public MkvPlatform getPlatform() {
        return platform;
    }

    public MkvLicenseManager getLicenseManager() {
        return licenseManager;
    }

    public MkvEntitlementManager getEntitlementManager() {
        return entitlementManager;
    }

    public MkvMQManager getMQManager() {
        return mqManager;
    }

    public MkvCustomStatsManager getCustomStatsManager() {
        return customStatsManager;
    }

    public MkvLogManager getLogManager() {
        return logManager;
    }
}
