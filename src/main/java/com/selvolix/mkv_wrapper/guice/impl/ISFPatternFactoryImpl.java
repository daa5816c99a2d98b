package com.selvolix.mkv_wrapper.guice.impl;

import com.selvolix.mkv.Mkv;
import com.selvolix.mkv.PrivateMkvPattern;
import com.selvolix.mkv.exceptions.MkvException;
import com.selvolix.mkv_wrapper.guice.MkvOriginator;
import com.selvolix.mkv_wrappers.IMkvPattern;
import com.selvolix.mkv_wrappers.factory.IMkvPatternFactory;
import com.selvolix.mkv_wrappers.impl.MkvPatternImpl;
import com.selvolix.proguard.annotation.Keep;
import com.selvolix.proguard.annotation.KeepPublicClassMemberNames;

import javax.inject.Inject;

/**
 * Pattern factory using the injected Mkv and originator; MkvWrapperModule binds it to
 * IMkvPatternFactory.
 */
@Keep
@KeepPublicClassMemberNames
public class ISFPatternFactoryImpl
        implements IMkvPatternFactory 
{
    private final Mkv mkv;
    private final String originator;

    @Inject
    ISFPatternFactoryImpl(Mkv mkv,
                                 @MkvOriginator String originator){
        this.mkv = mkv;
        this.originator = originator;
    }

    /**
     * Creates a {@link PrivateMkvPattern} owned by the injected originator and
     * wraps it into {@link MkvPatternImpl}.
     *
     * @param patternName
     *            an internal name for the pattern.
     * @param pattern
     *            the pattern to be used in its input form
     * @return the wrapped pattern instance
     * @throws MkvException
     */
    @Override
    public IMkvPattern create(String patternName,
                                      String pattern)
            throws MkvException 
    {
        // A new PrivateMkvPattern is built on each call, with the originator inserted between the
        // pattern name and the pattern text. Any MkvException propagates to the caller.
        return new MkvPatternImpl(new PrivateMkvPattern(mkv,
                                                        patternName,
                                                        originator,
                                                        pattern));
    }
}
