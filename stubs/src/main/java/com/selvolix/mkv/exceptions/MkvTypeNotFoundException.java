// Part of the stand-in for the MKV Java API: not the real library (see README.md).
package com.selvolix.mkv.exceptions;

public class MkvTypeNotFoundException extends MkvException {

    public MkvTypeNotFoundException(String message) {
        super(message);
    }
}
