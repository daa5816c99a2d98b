/*
 * Declares two kinds of creation: plain MkvSupply values from an Object array, a single String,
 * int or double, an existing supply, a Date or Calendar read as a date or as a time, or an empty
 * supply; and MkvSupplyProxy instances bound to an IMkvType and a proxy class.
 */
package com.selvolix.mkv_wrappers;

import com.selvolix.mkv.MkvSupply;
import com.selvolix.mkv.exceptions.MkvException;
import com.selvolix.mkv.helper.MkvSupplyProxy;
import com.selvolix.proguard.annotation.Keep;
import com.selvolix.proguard.annotation.KeepPublicClassMemberNames;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;

/**
 * <strong> Proxy interface of {@link com.selvolix.mkv.MkvSupplyFactory} </strong>
 */
@Keep
@KeepPublicClassMemberNames
public interface IMkvSupplyFactory
{
    MkvSupply create(Object[] supplyValues);

    MkvSupply create(String val);

    MkvSupply create(int val);

    MkvSupply create(double val);

    MkvSupply create(MkvSupply supply);

    MkvSupply createDate(Date date);

    MkvSupply createDate(Calendar date);

    MkvSupply createTime(Date time);

    MkvSupply createTime(Calendar time);

    MkvSupply empty();

    /**
     * Only these three proxy overloads declare MkvException; every plain supply creator above
     * declares no checked exception.
     */
    MkvSupplyProxy create(IMkvType type, Class<?> proxyClass) throws MkvException;

    MkvSupplyProxy create(IMkvType type, Class<?> proxyClass, Map<?, ?> fieldsExceptions) throws MkvException;

    MkvSupplyProxy create(IMkvType type, Class<?> proxyClass, String[] fieldsIncludes) throws MkvException;
}
