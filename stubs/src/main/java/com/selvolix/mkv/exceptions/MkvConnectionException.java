// Part of the stand-in for the MKV Java API: not the real library (see README.md).
package com.selvolix.mkv.exceptions;

public class MkvConnectionException extends MkvException {

    public MkvConnectionException(String message) {
        super(message);
    }
}
