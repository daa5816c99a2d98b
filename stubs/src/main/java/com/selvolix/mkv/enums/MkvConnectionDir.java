// Part of the stand-in for the MKV Java API: not the real library (see README.md).
package com.selvolix.mkv.enums;

/**
 * Direction of a client connection.
 */
public enum MkvConnectionDir {
    IN, OUT
}
