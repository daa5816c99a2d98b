/*
 * Declares read access to a user's numeric ID, name and group memberships, with belongsToGroup
 * testing membership by group id or by group name.
 */
package com.selvolix.mkv_wrappers;

import com.selvolix.proguard.annotation.Keep;
import com.selvolix.proguard.annotation.KeepPublicClassMemberNames;

import java.util.Collection;

/**
 * <strong> Proxy interface of {@link com.selvolix.mkv.MkvUser} </strong>
 */
@Keep
@KeepPublicClassMemberNames
public interface IMkvUser
{
    int getID();

    String getName();

    Collection getGroupIDs();

    Collection getGroups();

    boolean belongsToGroup(int id);

    boolean belongsToGroup(String name);
}
