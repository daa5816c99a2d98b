package com.selvolix.mkv_wrapper.guice.impl;

import com.selvolix.mkv.Mkv;
import com.selvolix.mkv.PrivateMkvType;
import com.selvolix.mkv.enums.MkvFieldType;
import com.selvolix.mkv.exceptions.MkvException;
import com.selvolix.mkv_wrapper.guice.MkvOriginator;
import com.selvolix.mkv_wrappers.IMkvType;
import com.selvolix.mkv_wrappers.factory.IMkvTypeFactory;
import com.selvolix.mkv_wrappers.impl.MkvTypeImpl;
import com.selvolix.proguard.annotation.Keep;
import com.selvolix.proguard.annotation.KeepPublicClassMemberNames;

import javax.inject.Inject;

/**
 * Type factory that tags every type it creates with the single originator injected at
 * construction.
 */
@Keep
@KeepPublicClassMemberNames
public class ISFTypeFactoryImpl
        implements IMkvTypeFactory
{
    private final Mkv mkv;
    private final String originator;

    @Inject
    ISFTypeFactoryImpl(Mkv mkv,
                              @MkvOriginator String originator){
        this.mkv = mkv;
        this.originator = originator;
    }

    /**
     * Creates a {@link PrivateMkvType} owned by the injected originator and
     * wraps it into {@link MkvTypeImpl}.
     *
     * @param name the name of the type.
     * @param fieldNames  the list of the names of the fields declared in the
     * type.
     * @param fieldTypes  the list of the field types associated with its name.
     *
     * @return the wrapped type instance.
     */
    @Override
    public IMkvType create(String name,
                                   String[] fieldNames,
                                   MkvFieldType[] fieldTypes)
            throws MkvException
    {
        // fieldNames and fieldTypes are passed through as given, with no length check here. The
        // pairing of names to types by position is left to PrivateMkvType, and any MkvException it
        // raises goes to the caller.
        return new MkvTypeImpl(new PrivateMkvType(mkv,
                                                         name,
                                                         originator,
                                                         fieldNames,
                                                         fieldTypes));
    }
}
