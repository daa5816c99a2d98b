// Part of the stand-in for the MKV Java API: not the real library (see README.md).
package com.selvolix.mkv;

import com.selvolix.mkv.exceptions.MkvException;

/**
 * A record of the given instance, stamped with the given originator.
 */
public class PrivateMkvRecord extends MkvRecord {

    public PrivateMkvRecord(Mkv mkv, String name, String originator, String typeName) throws MkvException {
        super(mkv, name, originator, typeName);
    }
}
