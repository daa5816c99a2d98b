package com.selvolix.mkv_wrappers.impl;

import com.selvolix.mkv.MkvGroup;
import com.selvolix.mkv_wrappers.IMkvGroup;

import java.util.Collection;

/**
 * Group wrapper; equality, hash and string form all come from the wrapped group.
 */
public class MkvGroupImpl implements IMkvGroup {

    private final MkvGroup group;

    public MkvGroupImpl(final MkvGroup mkvGroup) {
        this.group = mkvGroup;
    }

    /**
     * Compares the wrapped group with the argument directly, so two wrappers of one group are not
     * equal to each other, and the relation is not symmetric.
     */
    @Override
    public boolean equals(Object obj) {
        return group.equals(obj);
    }

    @Override
    public int getID() {
        return group.getID();
    }

    @Override
    public String getName() {
        return group.getName();
    }

    /**
     * Declared final, unlike the other accessors.
     */
    @Override
    public final Collection getUserIDs() {
        return group.getUserIDs();
    }

    @Override
    public Collection getUsers() {
        return group.getUsers();
    }

    @Override
    public int hashCode() {
        return group.hashCode();
    }

    @Override
    public String toString() {
        return group.toString();
    }
}
