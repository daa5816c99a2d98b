// Part of the stand-in for the MKV Java API: not the real library (see README.md).
package com.selvolix.mkv.exceptions;

public class MkvObjectNotLocalException extends MkvObjectNotAvailableException {

    public MkvObjectNotLocalException(String message) {
        super(message);
    }
}
