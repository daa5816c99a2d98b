// Part of the stand-in for the MKV Java API: not the real library (see README.md).
package com.selvolix.mkv.enums;

/**
 * Answer of an entitlement evaluation; the stand-in service holds no entitlements, so it only denies.
 */
public enum MkvEntitlementPermission {
    DENIED
}
