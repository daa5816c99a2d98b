/*
 * Declares two update callbacks that receive a changed IMkvRecord and an Object, one of them also
 * taking an MkvSupply; both may throw MkvException.
 */
package com.selvolix.mkv_wrappers;

import com.selvolix.mkv.MkvSupply;
import com.selvolix.mkv.exceptions.MkvException;
import com.selvolix.proguard.annotation.Keep;
import com.selvolix.proguard.annotation.KeepPublicClassMemberNames;

@Keep
@KeepPublicClassMemberNames
public interface IMkvSubscribeProxy
{
    void update(IMkvRecord changedRecord, Object changedObject) throws MkvException;

    void update(IMkvRecord changedRecord, MkvSupply supply, Object changedObject) throws MkvException;
}
