package com.selvolix.mkv_wrapper.guice.impl;

import com.selvolix.mkv.Mkv;
import com.selvolix.mkv.PrivateMkvRecord;
import com.selvolix.mkv.exceptions.MkvException;
import com.selvolix.mkv_wrapper.guice.MkvOriginator;
import com.selvolix.mkv_wrappers.IMkvRecord;
import com.selvolix.mkv_wrappers.factory.IMkvRecordFactory;
import com.selvolix.mkv_wrappers.impl.MkvRecordImpl;
import com.selvolix.proguard.annotation.Keep;
import com.selvolix.proguard.annotation.KeepPublicClassMemberNames;

import javax.inject.Inject;

/**
 * Record factory that tags every record it creates with the single originator injected at
 * construction.
 */
@Keep
@KeepPublicClassMemberNames
public class ISFRecordFactoryImpl
        implements IMkvRecordFactory 
{
    private final Mkv mkv;
    private final String originator;

    @Inject
    ISFRecordFactoryImpl(Mkv mkv,
                                @MkvOriginator String originator){
        this.mkv = mkv;
        this.originator = originator;
    }

    /**
     * Creates a {@link PrivateMkvRecord} owned by the injected originator and
     * wraps it into {@link MkvRecordImpl}.
     *
     * @param recordName
     *            the record name, an internal name for the MkvRecord
     * @param typeName
     *            the name of the previously declared type <code>MkvType</code>
     * @return the wrapped record instance.
     */
    @Override
    public IMkvRecord create(String recordName,
                                     String typeName)
            throws MkvException
    {
        // The type named by typeName is passed through unchecked here. Any failure, such as an
        // undeclared type, would surface as an MkvException from the PrivateMkvRecord constructor.
        // Each call returns a new wrapper.
        return new MkvRecordImpl(new PrivateMkvRecord(mkv,
                                                      recordName,
                                                      originator,
                                                      typeName));
    }
}
