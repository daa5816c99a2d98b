// Part of the stand-in for the MKV Java API: not the real library (see README.md).
package com.selvolix.mkv.helper;

import com.selvolix.mkv.MkvRecord;
import com.selvolix.mkv.MkvSupply;
import com.selvolix.mkv.MkvType;
import com.selvolix.mkv.exceptions.MkvException;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Copies a record's values into the fields of a bean that have the same names. A map renames bean
 * fields to record fields; a list restricts the bean fields filled.
 */
public class MkvSubscribeProxy {

    private final Class<?> beanClass;
    private final Map<?, ?> renames;
    private final List<String> included;
    private final MkvSubscribeProxy locked;

    public MkvSubscribeProxy(Class<?> beanClass) {
        this(beanClass, null, null, null);
    }

    public MkvSubscribeProxy(Class<?> beanClass, Map<?, ?> renames) {
        this(beanClass, renames, null, null);
    }

    public MkvSubscribeProxy(Class<?> beanClass, String[] included) {
        this(beanClass, null, Arrays.asList(included), null);
    }

    private MkvSubscribeProxy(Class<?> beanClass, Map<?, ?> renames, List<String> included,
            MkvSubscribeProxy locked) {
        this.beanClass = beanClass;
        this.renames = renames;
        this.included = included;
        this.locked = locked;
    }

    /**
     * A proxy that makes the given one's updates one at a time.
     */
    public static MkvSubscribeProxy synchronizedMkvSubscribeProxy(MkvSubscribeProxy proxy) {
        return new MkvSubscribeProxy(proxy.beanClass, null, null, proxy);
    }

    public void update(MkvRecord record, Object bean) throws MkvException {
        update(record, record.getSupply(), bean);
    }

    /**
     * Copies only the fields the supply carries.
     */
    public void update(MkvRecord record, MkvSupply supply, Object bean) throws MkvException {
        if (locked != null) {
            synchronized (locked) {
                locked.update(record, supply, bean);
            }
            return;
        }
        MkvType type = record.getMkvType();
        for (Field field : beanFields(beanClass)) {
            int index = type.getFieldIndex(typeField(field, renames));
            Object value = index < 0 ? null : supply.get(index);
            if (value == null || (included != null && !included.contains(field.getName()))) {
                continue;
            }
            try {
                field.setAccessible(true);
                field.set(bean, value);
            } catch (IllegalAccessException | IllegalArgumentException e) {
                throw new MkvException("cannot set " + field + " to " + value + ": " + e.getMessage());
            }
        }
    }

    static List<Field> beanFields(Class<?> beanClass) {
        List<Field> fields = new ArrayList<Field>();
        for (Field field : beanClass.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                fields.add(field);
            }
        }
        return fields;
    }

    static String typeField(Field field, Map<?, ?> renames) {
        Object renamed = renames == null ? null : renames.get(field.getName());
        return renamed != null ? renamed.toString() : field.getName();
    }
}
