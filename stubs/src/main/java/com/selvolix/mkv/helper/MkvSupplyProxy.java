// Part of the stand-in for the MKV Java API: not the real library (see README.md).
package com.selvolix.mkv.helper;

import com.selvolix.mkv.MkvType;
import com.selvolix.mkv.exceptions.MkvException;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps the fields of a bean class to the fields of a type by name. A map renames bean fields to
 * type fields; a list restricts the bean fields taken.
 */
public class MkvSupplyProxy {

    private final MkvType type;
    private final Map<String, Integer> fields = new LinkedHashMap<String, Integer>();

    MkvSupplyProxy(MkvType type, Class<?> beanClass, Map<?, ?> renames, String[] included) throws MkvException {
        this.type = type;
        List<String> taken = included == null ? null : Arrays.asList(included);
        for (Field field : MkvSubscribeProxy.beanFields(beanClass)) {
            if (taken != null && !taken.contains(field.getName())) {
                continue;
            }
            String name = MkvSubscribeProxy.typeField(field, renames);
            int index = type.getFieldIndex(name);
            if (index < 0) {
                throw new MkvException("type " + type.getName() + " has no field " + name + " for "
                        + beanClass.getName() + "." + field.getName());
            }
            fields.put(field.getName(), index);
        }
        if (taken != null && fields.size() < taken.size()) {
            throw new MkvException(beanClass.getName() + " lacks one of the fields " + taken);
        }
    }

    @Override
    public String toString() {
        return "proxy of " + type.getName() + " " + fields;
    }
}
