// Part of the stand-in for the MKV Java API: not the real library (see README.md).
package com.selvolix.mkv.helper;

import com.selvolix.mkv.MkvRecord;
import com.selvolix.mkv.MkvSupply;
import com.selvolix.mkv.MkvType;
import com.selvolix.mkv.exceptions.MkvFieldNotFoundException;

/**
 * Builds a supply for the fields of a type, field by field.
 */
public class MkvSupplyBuilder {

    private final MkvType type;
    private final MkvSupply supply = new MkvSupply();

    public MkvSupplyBuilder(MkvRecord record) {
        this(record.getMkvType());
    }

    public MkvSupplyBuilder(MkvType type) {
        this.type = type;
    }

    public void setField(String field, Object value) throws MkvFieldNotFoundException {
        int index = type.getFieldIndex(field);
        if (index < 0) {
            throw new MkvFieldNotFoundException("type " + type.getName() + " has no field " + field);
        }
        supply.set(index, value);
    }

    public void setField(int index, Object value) throws MkvFieldNotFoundException {
        if (type.getFieldName(index) == null) {
            throw new MkvFieldNotFoundException("type " + type.getName() + " has no field " + index);
        }
        supply.set(index, value);
    }

    public void unsetField(String field) {
        unsetField(type.getFieldIndex(field));
    }

    public void unsetField(int index) {
        supply.set(index, null);
    }

    public void clear() {
        for (int index : supply.getIndexes()) {
            supply.set(index, null);
        }
    }

    /**
     * A copy of the fields set so far.
     */
    public MkvSupply getSupply() {
        return MkvSupplyFactory.create(supply);
    }

    @Override
    public String toString() {
        return supply.toString();
    }
}
