// Part of the stand-in for the MKV Java API: not the real library (see README.md).
package com.selvolix.mkv.enums;

/**
 * Registration state of the platform.
 */
public enum MkvRegistrationStatus {
    UNREGISTERED, REGISTERED
}
