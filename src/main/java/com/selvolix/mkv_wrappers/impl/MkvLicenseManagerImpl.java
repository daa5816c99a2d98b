/*
 * Forwards license operations keyed by a utn string to a library license manager, which is either
 * taken from Mkv or passed in. These operations cover acquiring, counting, locking, retrying and
 * releasing licenses. Each method returns the delegate's result unchanged. getRequestToken is the
 * exception: it calls a static method on MkvLicenseManager and never touches the held instance.
 */
package com.selvolix.mkv_wrappers.impl;

import com.selvolix.mkv.Mkv;
import com.selvolix.mkv.MkvLicenseManager;
import com.selvolix.mkv.events.MkvLicenseEvent;
import com.selvolix.mkv.events.MkvLicenseListener;
import com.selvolix.mkv_wrappers.IMkvLicenseManager;

import javax.inject.Inject;

public class MkvLicenseManagerImpl implements IMkvLicenseManager {

    private MkvLicenseManager licenseManager;

    /**
     * The injection constructor reads the license manager from Mkv once, while the public
     * constructor accepts one directly.
     */
    @Inject
    MkvLicenseManagerImpl(final Mkv mkv) {
        licenseManager = mkv.getLicenseManager();
    }

    public MkvLicenseManagerImpl(final MkvLicenseManager mng) {
        this.licenseManager = mng;
    }

    @Override
    public void acquireLicenses(String utn, int quantity) {
        licenseManager.acquireLicenses(utn, quantity);
    }

    @Override
    public void acquireLicenses(String utn, int quantity, String action) {
        licenseManager.acquireLicenses(utn, quantity, action);
    }

    @Override
    public int getAquired(String utn) {
        return licenseManager.getAquired(utn);
    }

    @Override
    public int getRequested(String utn) {
        return licenseManager.getRequested(utn);
    }

    @Override
    public String getRequestToken(MkvLicenseEvent licenseEvent) {
        // Does not use the held manager; the token comes from the static method, with the event as
        // its only input.
        return MkvLicenseManager.getRequestToken(licenseEvent);
    }

    @Override
    public void lock(String utn) {
        licenseManager.lock(utn);
    }

    @Override
    public boolean releaseAuthenticatedLicense(String utn, String token) {
        return licenseManager.releaseAuthenticatedLicense(utn, token);
    }

    @Override
    public boolean releaseAuthenticatedLicense(String utn, String action, int issueID) {
        return licenseManager.releaseAuthenticatedLicense(utn, action, issueID);
    }

    @Override
    public boolean retry(String utn) {
        return licenseManager.retry(utn);
    }

    @Override
    public void retryAll() {
        licenseManager.retryAll();
    }

    @Override
    public boolean setLicenseListener(MkvLicenseListener listener) {
        return licenseManager.setLicenseListener(listener);
    }
}
