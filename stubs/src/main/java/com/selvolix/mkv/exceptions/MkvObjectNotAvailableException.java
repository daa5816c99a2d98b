// Part of the stand-in for the MKV Java API: not the real library (see README.md).
package com.selvolix.mkv.exceptions;

public class MkvObjectNotAvailableException extends MkvException {

    public MkvObjectNotAvailableException(String message) {
        super(message);
    }
}
