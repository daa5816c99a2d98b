/*
 * Declares a builder that collects field values addressed by index or by name and hands them out
 * as an MkvSupply through getSupply. Only setField declares MkvFieldNotFoundException; unsetField
 * and clear declare no checked exception.
 */
package com.selvolix.mkv_wrappers;

import com.selvolix.mkv.MkvSupply;
import com.selvolix.mkv.exceptions.MkvFieldNotFoundException;
import com.selvolix.proguard.annotation.Keep;
import com.selvolix.proguard.annotation.KeepPublicClassMemberNames;

/**
 * <strong> Proxy interface of {@link com.selvolix.mkv.helper.MkvSupplyBuilder} </strong>
 */
@Keep
@KeepPublicClassMemberNames
public interface IMkvSupplyBuilder
{
    void setField(int fieldIndex, Object fieldValue) throws MkvFieldNotFoundException;

    void unsetField(int fieldIndex);

    void setField(String fieldName, Object fieldValue) throws MkvFieldNotFoundException;

    void unsetField(String fieldName);

    void clear();

    MkvSupply getSupply();
}
