// Part of the stand-in for the MKV Java API: not the real library (see README.md).
package com.selvolix.mkv;

/**
 * One field value of a record.
 */
public class MkvValue {

    private final Object value;

    MkvValue(Object value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
