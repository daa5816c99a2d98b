// Part of the stand-in for the MKV Java API: not the real library (see README.md).
package com.selvolix.mkv.exceptions;

public class MkvMQFullException extends MkvException {

    public MkvMQFullException(String message) {
        super(message);
    }
}
