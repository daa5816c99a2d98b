/*
 * Wraps a library group for the IMkvGroup interface, delegating its id, name, membership
 * collections, hashing and string form to the wrapped group.
 */
package com.selvolix.mkv_wrappers.impl;

import com.selvolix.mkv.MkvGroup;
import com.selvolix.mkv_wrappers.IMkvGroup;

import java.util.Collection;

public class MkvGroupImpl implements IMkvGroup {

    private final MkvGroup group;

    public MkvGroupImpl(final MkvGroup mkvGroup) {
        this.group = mkvGroup;
    }

    /**
     * Compares the wrapped groups, so two wrappers of one group are equal to each other.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof MkvGroupImpl && group.equals(((MkvGroupImpl) obj).group);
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
     * Both collections are returned as the group gives them, raw and not wrapped.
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
        // Delegates to the wrapped group, so wrappers that equals treats as equal also get equal
        // hash codes.
        return group.hashCode();
    }

    @Override
    public String toString() {
        return group.toString();
    }
}
