// Part of the stand-in for the MKV Java API: not the real library (see README.md).
package com.selvolix.mkv.enums;

/**
 * Kind of a published object.
 */
public enum MkvObjectType {
    TYPE, RECORD, CHAIN, PATTERN, FUNCTION
}
