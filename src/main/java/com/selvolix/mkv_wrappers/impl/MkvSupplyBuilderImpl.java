/*
 * Adapts a MkvSupplyBuilder to IMkvSupplyBuilder by forwarding every call, including equals,
 * hashCode and toString, to one builder held for the wrapper's lifetime. The wrapper keeps no
 * state of its own, so changes made through it are visible to anyone else holding that builder.
 */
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
	 * A null builder is stored as is, and each later call then throws NullPointerException.
	 */
	public MkvSupplyBuilderImpl(MkvSupplyBuilder builder) {
		this.builder = builder;
	}

	public void clear() {
		this.builder.clear();
	}

	/**
	 * Equality is decided by the wrapped builders: two wrappers are equal when their builders are.
	 */
	public boolean equals(Object obj) {
		return obj instanceof MkvSupplyBuilderImpl
				&& this.builder.equals(((MkvSupplyBuilderImpl) obj).builder);
	}

	public MkvSupply getSupply() {
		return this.builder.getSupply();
	}

	/**
	 * Delegating here gives wrappers that equals treats as equal the same hash as their builders.
	 */
	public int hashCode() {
		return this.builder.hashCode();
	}

	/**
	 * A MkvFieldNotFoundException from the builder passes straight through to the caller.
	 */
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
