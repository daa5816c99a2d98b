// Part of the stand-in for the MKV Java API: not the real library (see README.md).
package com.selvolix.mkv;

import com.selvolix.mkv.enums.MkvObjectType;
import com.selvolix.mkv.exceptions.MkvException;
import com.selvolix.mkv.exceptions.MkvObjectNotAvailableException;

/**
 * Base of every publishable object. Objects made with a public constructor belong to the running
 * instance; the Private* ones to the instance they were given.
 */
public abstract class MkvObject {

    private final Mkv mkv;
    private final String name;
    private final String orig;
    private final MkvObjectType objectType;
    private volatile Mkv home;
    private volatile int publishTimeStamp;

    MkvObject(Mkv mkv, String name, String orig, MkvObjectType objectType) {
        this.mkv = mkv;
        this.name = name;
        this.orig = orig;
        this.objectType = objectType;
    }

    /**
     * The instance this object is published in, else the one it belongs to; null if none.
     */
    final Mkv mkv() {
        Mkv published = home;
        if (published != null) {
            return published;
        }
        return mkv != null ? mkv : Mkv.getInstance();
    }

    final String componentName() {
        Mkv m = mkv();
        return m == null ? null : m.getProperties().getComponentName();
    }

    public String getName() {
        return name;
    }

    public String getFrom() {
        return componentName();
    }

    public String getOrig() {
        return orig != null ? orig : componentName();
    }

    public MkvObjectType getMkvObjectType() {
        return objectType;
    }

    public boolean isValid() {
        return home != null;
    }

    public boolean isLocal() {
        return true;
    }

    public int getPublishTimeStamp() {
        return publishTimeStamp;
    }

    public void publish() throws MkvException {
        Mkv m = mkv();
        if (m == null) {
            throw new MkvException("no running Mkv instance to publish " + name + " in");
        }
        m.getPublishManager().add(this);
    }

    public void unpublish() throws MkvObjectNotAvailableException {
        Mkv published = home;
        if (published == null) {
            throw new MkvObjectNotAvailableException(name + " is not published");
        }
        published.getPublishManager().remove(this);
    }

    void published(Mkv m) {
        home = m;
        publishTimeStamp = (int) (System.currentTimeMillis() / 1000);
    }

    void unpublished() {
        home = null;
    }

    @Override
    public String toString() {
        return objectType + " " + name;
    }
}
