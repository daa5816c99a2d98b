// Part of the stand-in for the MKV Java API: not the real library (see README.md).
package com.selvolix.mkv;

import com.selvolix.mkv.events.MkvLicenseEvent;
import com.selvolix.mkv.events.MkvLicenseListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Plain stand-in for the licence server: it refuses every request. Requests are counted, nothing
 * is ever acquired, and the listener hears each refusal.
 */
public class MkvLicenseManager {

    private final Map<String, Integer> requested = new HashMap<String, Integer>();
    private MkvLicenseListener listener;
    private int requests;

    MkvLicenseManager() {
    }

    public static String getRequestToken(MkvLicenseEvent event) {
        return event.getToken();
    }

    public void acquireLicenses(String utn, int quantity) {
        acquireLicenses(utn, quantity, null);
    }

    public void acquireLicenses(String utn, int quantity, String action) {
        MkvLicenseEvent refusal;
        MkvLicenseListener told;
        synchronized (this) {
            Integer before = requested.get(utn);
            requested.put(utn, (before == null ? 0 : before) + quantity);
            refusal = new MkvLicenseEvent(utn, utn + "#" + (++requests));
            told = listener;
        }
        if (told != null) {
            told.onLicense(refusal);
        }
    }

    public synchronized int getRequested(String utn) {
        Integer count = requested.get(utn);
        return count == null ? 0 : count;
    }

    public int getAquired(String utn) {
        return 0;
    }

    public void lock(String utn) {
    }

    public boolean releaseAuthenticatedLicense(String utn, String token) {
        return false;
    }

    public boolean releaseAuthenticatedLicense(String utn, String action, int issueID) {
        return false;
    }

    public boolean retry(String utn) {
        return false;
    }

    public void retryAll() {
    }

    /**
     * Only one listener: a second one is refused.
     */
    public synchronized boolean setLicenseListener(MkvLicenseListener listener) {
        if (this.listener != null) {
            return false;
        }
        this.listener = listener;
        return true;
    }
}
