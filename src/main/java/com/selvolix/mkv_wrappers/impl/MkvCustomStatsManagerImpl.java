/*
 * Adapts a custom stats manager to the IMkvCustomStatsManager interface. Table requests are
 * forwarded to the wrapped manager, and any table it returns comes back inside a fresh
 * MkvCustomStatsTableImpl.
 */
package com.selvolix.mkv_wrappers.impl;

import com.selvolix.mkv.MkvCustomStatsManager;
import com.selvolix.mkv.MkvCustomStatsTable;
import com.selvolix.mkv.events.MkvCustomStatsListener;
import com.selvolix.mkv_wrappers.IMkvCustomStatsManager;
import com.selvolix.mkv_wrappers.IMkvCustomStatsTable;
import com.selvolix.mkv_wrappers.IMkvType;

public class MkvCustomStatsManagerImpl implements IMkvCustomStatsManager {

	private MkvCustomStatsManager customStatsManager;

	public MkvCustomStatsManagerImpl(MkvCustomStatsManager manager) {
		customStatsManager = manager;
	}

	@Override
	public IMkvCustomStatsTable createTable(String category, IMkvType type, MkvCustomStatsListener listener) {
		// The type wrapper is unwrapped with asMkvType before the call, so a null type throws here
		// before the manager is reached.
		MkvCustomStatsTable table = customStatsManager.createTable(category, type.asMkvType(), listener);
		// A null table from the manager stays null. Otherwise each call builds a new wrapper, so
		// two lookups of one category give distinct objects.
		return (table != null) ? new MkvCustomStatsTableImpl(table) : null;
	}

	@Override
	public IMkvCustomStatsTable getTable(String category) {
		MkvCustomStatsTable table = customStatsManager.getTable(category);
		return (table != null) ? new MkvCustomStatsTableImpl(table) : null;
	}
}
