// Part of the stand-in for the MKV Java API: not the real library (see README.md).
package com.selvolix.mkv;

import java.util.Collection;

/**
 * A group of platform users. The stand-in platform has no groups, so nothing implements it.
 */
public interface MkvGroup {

    int getID();

    String getName();

    Collection getUserIDs();

    Collection getUsers();
}
