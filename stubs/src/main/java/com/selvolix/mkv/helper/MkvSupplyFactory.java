// Part of the stand-in for the MKV Java API: not the real library (see README.md).
package com.selvolix.mkv.helper;

import com.selvolix.mkv.MkvSupply;
import com.selvolix.mkv.MkvType;
import com.selvolix.mkv.exceptions.MkvException;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

/**
 * Makes supplies: an array fills fields 0 to n-1, a single value fills field 0; the date forms
 * keep the date, the time forms the time of day.
 */
public final class MkvSupplyFactory {

    private MkvSupplyFactory() {
    }

    public static MkvSupply create(Object[] values) {
        MkvSupply supply = new MkvSupply();
        for (int i = 0; i < values.length; i++) {
            supply.set(i, values[i]);
        }
        return supply;
    }

    public static MkvSupply create(String value) {
        return create(new Object[] {value});
    }

    public static MkvSupply create(int value) {
        return create(new Object[] {value});
    }

    public static MkvSupply create(double value) {
        return create(new Object[] {value});
    }

    public static MkvSupply create(MkvSupply other) {
        MkvSupply supply = new MkvSupply();
        for (int index : other.getIndexes()) {
            supply.set(index, other.get(index));
        }
        return supply;
    }

    public static MkvSupply createDate(Date date) {
        return createDate(calendar(date));
    }

    public static MkvSupply createDate(Calendar date) {
        return create(new Object[] {LocalDate.of(date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1,
                date.get(Calendar.DAY_OF_MONTH))});
    }

    public static MkvSupply createTime(Date time) {
        return createTime(calendar(time));
    }

    public static MkvSupply createTime(Calendar time) {
        return create(new Object[] {LocalTime.of(time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE),
                time.get(Calendar.SECOND), time.get(Calendar.MILLISECOND) * 1000000)});
    }

    public static MkvSupply empty() {
        return new MkvSupply();
    }

    public static MkvSupplyProxy create(MkvType type, Class<?> beanClass) throws MkvException {
        return new MkvSupplyProxy(type, beanClass, null, null);
    }

    public static MkvSupplyProxy create(MkvType type, Class<?> beanClass, Map<?, ?> renames) throws MkvException {
        return new MkvSupplyProxy(type, beanClass, renames, null);
    }

    public static MkvSupplyProxy create(MkvType type, Class<?> beanClass, String[] fields) throws MkvException {
        return new MkvSupplyProxy(type, beanClass, null, fields);
    }

    private static Calendar calendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }
}
