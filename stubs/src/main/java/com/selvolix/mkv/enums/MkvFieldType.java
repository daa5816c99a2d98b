// Part of the stand-in for the MKV Java API: not the real library (see README.md).
package com.selvolix.mkv.enums;

/**
 * Type of a field of a MkvType.
 */
public enum MkvFieldType {
    STRING, INT, REAL
}
