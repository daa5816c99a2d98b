/*
 * Wraps a custom stats table. Key-field and send calls pass straight through, and the types and
 * extended tables it hands back are wrapped.
 */
package com.selvolix.mkv_wrappers.impl;

import com.selvolix.mkv.MkvCustomStatsTable;
import com.selvolix.mkv.MkvSupply;
import com.selvolix.mkv.MkvType;
import com.selvolix.mkv_wrappers.IMkvCustomStatsTable;
import com.selvolix.mkv_wrappers.IMkvType;

public class MkvCustomStatsTableImpl implements IMkvCustomStatsTable {

	private MkvCustomStatsTable table;

	public MkvCustomStatsTableImpl(MkvCustomStatsTable table) {
		this.table = table;
	}

	@Override
	public IMkvCustomStatsTable addKeyFields(String[] keyFields) {
		// Returns this wrapper rather than a new one, so key-field setup can be chained with
		// further table calls.
		table.addKeyFields(keyFields);
		return this;
	}

	@Override
	public IMkvCustomStatsTable extendTable(String category) {
		// A new wrapper is built around the table that extendTable returns, and this wrapper still
		// refers to the original table.
		return new MkvCustomStatsTableImpl(table.extendTable(category));
	}

	@Override
	public IMkvType getType() {
		MkvType type = table.getType();
		// A null type from the table is returned as null, not as a wrapper.
		return (type != null) ? new MkvTypeImpl(type) : null;
	}

	@Override
	public void send(MkvSupply data, long timestamp, long reportTime) {
		table.send(data, timestamp, reportTime);
	}

	@Override
	public void send(MkvSupply data, long timestamp) {
		table.send(data, timestamp);
	}

	@Override
	public void send(MkvSupply data) {
		table.send(data);
	}
}
