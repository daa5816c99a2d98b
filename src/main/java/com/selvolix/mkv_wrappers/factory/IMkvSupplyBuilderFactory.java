/*
 * Declares two ways to obtain an IMkvSupplyBuilder, one starting from an IMkvType and one from an
 * IMkvRecord; neither declares a checked exception.
 */
package com.selvolix.mkv_wrappers.factory;

import com.selvolix.mkv_wrappers.IMkvRecord;
import com.selvolix.mkv_wrappers.IMkvSupplyBuilder;
import com.selvolix.mkv_wrappers.IMkvType;
import com.selvolix.proguard.annotation.Keep;
import com.selvolix.proguard.annotation.KeepPublicClassMemberNames;

/**
 * <strong> Proxy interface of {@link com.selvolix.mkv.helper.MkvSupplyBuilder} based factory </strong>
 */
@Keep
@KeepPublicClassMemberNames
public interface IMkvSupplyBuilderFactory
{
    IMkvSupplyBuilder create(IMkvType mkvTypeObject);
    IMkvSupplyBuilder create(IMkvRecord mkvRecordObject);
}
