// Part of the stand-in for the MKV Java API: not the real library (see README.md).
package com.selvolix.mkv.enums;

/**
 * Status of a queue as seen by a subscription.
 */
public enum MkvMQStatus {
    STATUS_OPEN, STATUS_CLOSED, STATUS_ERROR, STATUS_SHUTDOWN, STATUS_FATAL_ERROR
}
