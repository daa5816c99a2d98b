// Part of the stand-in for the MKV Java API: not the real library (see README.md).
package com.selvolix.mkv.events;

import com.selvolix.mkv.enums.MkvRegistrationStatus;

public interface MkvPlatformListener {

    void onRegistration(MkvRegistrationStatus status);
}
