/*
 * Adapts a MkvUser to IMkvUser by forwarding each query, plus equals, hashCode and toString, to
 * the wrapped user. The wrapper holds no state of its own.
 */
package com.selvolix.mkv_wrappers.impl;

import com.selvolix.mkv.MkvUser;
import com.selvolix.mkv_wrappers.IMkvUser;

import java.util.Collection;

public class MkvUserImpl implements IMkvUser {
	private final MkvUser user;

	public MkvUserImpl(MkvUser mkvUser) {
		this.user = mkvUser;
	}

	public boolean belongsToGroup(int groupID) {
		return this.user.belongsToGroup(groupID);
	}

	public boolean belongsToGroup(String groupName) {
		return this.user.belongsToGroup(groupName);
	}

	/**
	 * Only another MkvUserImpl can compare equal, and only when the wrapped users are equal.
	 */
	public boolean equals(Object obj) {
		return obj instanceof MkvUserImpl && this.user.equals(((MkvUserImpl) obj).user);
	}

	/**
	 * Returns the user's collection without adding a copy or a read-only view.
	 */
	public final Collection getGroupIDs() {
		return this.user.getGroupIDs();
	}

	public Collection getGroups() {
		return this.user.getGroups();
	}

	public int getID() {
		return this.user.getID();
	}

	public String getName() {
		return this.user.getName();
	}

	public int hashCode() {
		return this.user.hashCode();
	}

	public String toString() {
		return this.user.toString();
	}

}
