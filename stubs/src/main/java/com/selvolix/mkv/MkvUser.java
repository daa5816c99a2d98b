// Part of the stand-in for the MKV Java API: not the real library (see README.md).
package com.selvolix.mkv;

import java.util.Collection;
import java.util.Collections;

/**
 * A platform user; in the stand-in, the process's user, in no group.
 */
public class MkvUser {

    private final int id;
    private final String name;

    MkvUser(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getID() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean belongsToGroup(String group) {
        return getGroups().contains(group);
    }

    public boolean belongsToGroup(int group) {
        return getGroupIDs().contains(group);
    }

    public Collection getGroups() {
        return Collections.emptyList();
    }

    public Collection getGroupIDs() {
        return Collections.emptyList();
    }

    @Override
    public String toString() {
        return name;
    }
}
