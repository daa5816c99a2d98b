package com.selvolix.mkv_wrappers;

import com.selvolix.proguard.annotation.Keep;
import com.selvolix.proguard.annotation.KeepPublicClassMemberNames;

/**
 * <strong> Proxy interface of {@link com.selvolix.mkv.MkvView} </strong>
 */
@Keep
@KeepPublicClassMemberNames
public interface IMkvView extends IMkvObject
{
    /**
     * Field count of the view, which bounds the ids passed to getFieldName.
     */
    int size();

    String getFieldName(int idField);
}
