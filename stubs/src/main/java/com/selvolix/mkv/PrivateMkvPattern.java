// Part of the stand-in for the MKV Java API: not the real library (see README.md).
package com.selvolix.mkv;

import com.selvolix.mkv.exceptions.MkvException;

/**
 * A pattern of the given instance, stamped with the given originator.
 */
public class PrivateMkvPattern extends MkvPattern {

    public PrivateMkvPattern(Mkv mkv, String name, String originator, String type) throws MkvException {
        super(mkv, name, originator, type);
    }
}
