package com.selvolix.mkv_wrappers.impl;

import com.selvolix.mkv.MkvSupply;
import com.selvolix.mkv.exceptions.MkvFieldNotFoundException;
import com.selvolix.mkv.helper.MkvSupplyBuilder;
import com.selvolix.mkv_wrappers.IMkvSupplyBuilder;

/**
 * Wrapper around a MkvSupplyBuilder instance.
 */
public class MkvSupplyBuilderImpl implements IMkvSupplyBuilder {

	private final MkvSupplyBuilder builder;

	/**
	 * The builder is stored as given, with no null check, so a null only fails on first use.
	 */
	public MkvSupplyBuilderImpl(MkvSupplyBuilder builder) {
		this.builder = builder;
	}

	public void clear() {
		this.builder.clear();
	}

	/**
	 * Equality is decided by the wrapped builder, which receives obj unchanged, so obj is compared
	 * with the builder itself rather than unwrapped from another wrapper.
	 */
	public boolean equals(Object obj) {
		return this.builder.equals(obj);
	}

	public MkvSupply getSupply() {
		return this.builder.getSupply();
	}

	/**
	 * Kept consistent with equals by using the wrapped builder's hash.
	 */
	public int hashCode() {
		return this.builder.hashCode();
	}

	public void setField(int pos, Object value) throws MkvFieldNotFoundException {
		this.builder.setField(pos, value);
	}

	public void setField(String field, Object value) throws MkvFieldNotFoundException {
		this.builder.setField(field, value);
	}

	public String toString() {
		return this.builder.toString();
	}

	public void unsetField(int fieldPos) {
		this.builder.unsetField(fieldPos);
	}

	public void unsetField(String fieldName) {
		this.builder.unsetField(fieldName);
	}

}
