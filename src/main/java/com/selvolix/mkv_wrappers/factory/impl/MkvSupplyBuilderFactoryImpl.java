/*
 * Creates supply builders over either a record or a type. Each overload unwraps its wrapper
 * argument to the underlying object, builds an MkvSupplyBuilder on it, and returns that builder
 * wrapped in MkvSupplyBuilderImpl.
 */
package com.selvolix.mkv_wrappers.factory.impl;

import com.selvolix.mkv.helper.MkvSupplyBuilder;
import com.selvolix.mkv_wrappers.IMkvRecord;
import com.selvolix.mkv_wrappers.IMkvSupplyBuilder;
import com.selvolix.mkv_wrappers.IMkvType;
import com.selvolix.mkv_wrappers.factory.IMkvSupplyBuilderFactory;
import com.selvolix.mkv_wrappers.impl.MkvSupplyBuilderImpl;
import com.selvolix.proguard.annotation.Keep;
import com.selvolix.proguard.annotation.KeepPublicClassMemberNames;

@Keep
@KeepPublicClassMemberNames
public class MkvSupplyBuilderFactoryImpl implements IMkvSupplyBuilderFactory {

    @Override
    public IMkvSupplyBuilder create(IMkvRecord record) {
        // A null record fails with NullPointerException at asMkvRecord, before any builder is
        // made. A null type fails the same way below.
        return new MkvSupplyBuilderImpl(new MkvSupplyBuilder(record.asMkvRecord()));
    }

    @Override
    public IMkvSupplyBuilder create(IMkvType type) {
        return new MkvSupplyBuilderImpl(new MkvSupplyBuilder(type.asMkvType()));
    }
}
