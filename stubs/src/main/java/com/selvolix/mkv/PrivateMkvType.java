// Part of the stand-in for the MKV Java API: not the real library (see README.md).
package com.selvolix.mkv;

import com.selvolix.mkv.enums.MkvFieldType;
import com.selvolix.mkv.exceptions.MkvException;

/**
 * A type of the given instance, stamped with the given originator.
 */
public class PrivateMkvType extends MkvType {

    public PrivateMkvType(Mkv mkv, String name, String originator, String[] fields, MkvFieldType[] types)
            throws MkvException {
        super(mkv, name, originator, fields, types);
    }
}
