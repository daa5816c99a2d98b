/*
 * Builds pattern objects: each call constructs a new MkvPattern from name and type and returns it
 * wrapped as IMkvPattern.
 */
package com.selvolix.mkv_wrappers.factory.impl;

import com.selvolix.mkv.MkvPattern;
import com.selvolix.mkv.exceptions.MkvException;
import com.selvolix.mkv_wrappers.IMkvPattern;
import com.selvolix.mkv_wrappers.factory.IMkvPatternFactory;
import com.selvolix.mkv_wrappers.impl.MkvPatternImpl;
import com.selvolix.proguard.annotation.Keep;
import com.selvolix.proguard.annotation.KeepPublicClassMemberNames;

@Keep
@KeepPublicClassMemberNames
public class MkvPatternFactoryImpl implements IMkvPatternFactory {

    @Override
    public IMkvPattern create(String name, String type) throws MkvException {
        // An MkvException from the MkvPattern constructor propagates unchanged, and no wrapper is
        // returned.
        return new MkvPatternImpl(new MkvPattern(name, type));
    }
}
