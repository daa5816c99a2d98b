// Part of the stand-in for the MKV Java API: not the real library (see README.md).
package com.selvolix.mkv.events;

public interface MkvAvailabilityListener {

    void onAvailability(String name, boolean available);
}
