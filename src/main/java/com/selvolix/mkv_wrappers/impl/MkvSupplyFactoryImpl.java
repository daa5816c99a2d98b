/*
 * Builds supplies by forwarding each call to the static MkvSupplyFactory methods, so callers can
 * use an IMkvSupplyFactory instance instead. Plain values, arrays, dates, times and copies of an
 * existing supply come back as MkvSupply. The overloads that take an IMkvType and a class unwrap
 * the type with asMkvType and return an MkvSupplyProxy. The class holds no fields, so one instance
 * can serve all callers.
 */
package com.selvolix.mkv_wrappers.impl;

import com.selvolix.mkv.MkvSupply;
import com.selvolix.mkv.exceptions.MkvException;
import com.selvolix.mkv.helper.MkvSupplyFactory;
import com.selvolix.mkv.helper.MkvSupplyProxy;
import com.selvolix.mkv_wrappers.IMkvSupplyFactory;
import com.selvolix.mkv_wrappers.IMkvType;
import com.selvolix.proguard.annotation.Keep;
import com.selvolix.proguard.annotation.KeepPublicClassMemberNames;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;

/**
 *
 * Implementation for supplies
 *
 */

@Keep
@KeepPublicClassMemberNames
public final class MkvSupplyFactoryImpl implements IMkvSupplyFactory {

	@Override
	public MkvSupply create (double value) {
		// Java picks the numeric overload from the static type: create(5) resolves to the int
		// version and create(5.0) to the double version.
		return MkvSupplyFactory.create(value);
	}

	@Override
	public MkvSupply create (int value) {
		return MkvSupplyFactory.create(value);
	}

	@Override
	public MkvSupply create (MkvSupply sup) {
		return MkvSupplyFactory.create(sup);
	}

	@Override
	public MkvSupplyProxy create (IMkvType type, Class<?> clazz)
																								throws MkvException {
		// type must be non-null, since it is unwrapped before the call, and any MkvException from
		// the factory reaches the caller unchanged.
		return MkvSupplyFactory.create(type.asMkvType(), clazz);
	}

	@Override
	public MkvSupplyProxy create (IMkvType type, Class<?> clazz,
																Map<?, ?> map)
																													throws MkvException {
		// The map and array overloads pass their extra argument straight through, alongside the
		// unwrapped type.
		return MkvSupplyFactory.create(type.asMkvType(), clazz, map);
	}

	@Override
	public MkvSupplyProxy create (IMkvType type, Class<?> clazz,
																			String[] fields)
		throws MkvException {
		return MkvSupplyFactory.create(type.asMkvType(), clazz, fields);
	}

	@Override
	public MkvSupply create (Object[] array) {
		return MkvSupplyFactory.create(array);
	}

	@Override
	public MkvSupply create (String value) {
		return MkvSupplyFactory.create(value);
	}

	@Override
	public MkvSupply createDate (Calendar value) {
		// The date and time builders each accept either a Calendar or a Date, and which part of
		// the value is kept is left to MkvSupplyFactory.
		return MkvSupplyFactory.createDate(value);
	}

	@Override
	public MkvSupply createDate (Date value) {
		return MkvSupplyFactory.createDate(value);
	}

	@Override
	public MkvSupply createTime (Calendar value) {
		return MkvSupplyFactory.createTime(value);
	}

	@Override
	public MkvSupply createTime (Date value) {
		return MkvSupplyFactory.createTime(value);
	}

	@Override
	public MkvSupply empty () {
		return MkvSupplyFactory.empty();
	}

}
