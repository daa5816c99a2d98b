// Part of the stand-in for the MKV Java API: not the real library (see README.md).
package com.selvolix.mkv;

import com.selvolix.mkv.enums.MkvFieldType;
import com.selvolix.mkv.enums.MkvObjectType;
import com.selvolix.mkv.exceptions.MkvException;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The field names and field types that records of this type carry.
 */
public class MkvType extends MkvObject {

    private final String[] fields;
    private final MkvFieldType[] types;

    public MkvType(String name, String[] fields, MkvFieldType[] types) throws MkvException {
        this(null, name, null, fields, types);
    }

    MkvType(Mkv mkv, String name, String orig, String[] fields, MkvFieldType[] types) throws MkvException {
        super(mkv, name, orig, MkvObjectType.TYPE);
        if (fields.length != types.length) {
            throw new MkvException("type " + name + " has " + fields.length + " field names and "
                    + types.length + " field types");
        }
        Set<String> seen = new HashSet<String>();
        for (String field : fields) {
            if (!seen.add(field)) {
                throw new MkvException("type " + name + " names field " + field + " twice");
            }
        }
        this.fields = fields.clone();
        this.types = types.clone();
    }

    public int size() {
        return fields.length;
    }

    /**
     * The index of the field, or -1 for an unknown name.
     */
    public int getFieldIndex(String field) {
        return Arrays.asList(fields).indexOf(field);
    }

    public int[] getFieldIndexes(String[] names) {
        int[] indexes = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            indexes[i] = getFieldIndex(names[i]);
        }
        return indexes;
    }

    /**
     * The name of the field, or null for an index out of range.
     */
    public String getFieldName(int index) {
        return index >= 0 && index < fields.length ? fields[index] : null;
    }

    public String[] getFieldNames(int[] indexes) {
        String[] names = new String[indexes.length];
        for (int i = 0; i < indexes.length; i++) {
            names[i] = getFieldName(indexes[i]);
        }
        return names;
    }

    public MkvFieldType getFieldType(int index) {
        return index >= 0 && index < types.length ? types[index] : null;
    }

    public MkvFieldType getFieldType(String field) {
        return getFieldType(getFieldIndex(field));
    }

    @Override
    public String toString() {
        return super.toString() + " " + Arrays.toString(fields);
    }
}
