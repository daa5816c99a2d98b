// Part of the stand-in for the MKV Java API: not the real library (see README.md).
package com.selvolix.mkv.events;

/**
 * The licence server's answer to one request. The stand-in's server refuses every request.
 */
public class MkvLicenseEvent {

    private final String utn;
    private final String token;

    public MkvLicenseEvent(String utn, String token) {
        this.utn = utn;
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        return "licence request " + token + " for " + utn + " refused";
    }
}
