// Part of the stand-in for the MKV Java API: not the real library (see README.md).
package com.selvolix.mkv.enums;

/**
 * Kind of a message put on a queue.
 */
public enum MkvMQAction {
    DATA, ERROR, FLUSH, USER_ACTION
}
