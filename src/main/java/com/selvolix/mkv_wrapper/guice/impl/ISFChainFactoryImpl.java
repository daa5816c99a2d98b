package com.selvolix.mkv_wrapper.guice.impl;

import com.selvolix.mkv.Mkv;
import com.selvolix.mkv.PrivateMkvChain;
import com.selvolix.mkv.exceptions.MkvException;
import com.selvolix.mkv_wrapper.guice.MkvOriginator;
import com.selvolix.mkv_wrappers.IMkvChain;
import com.selvolix.mkv_wrappers.factory.IMkvChainFactory;
import com.selvolix.mkv_wrappers.impl.MkvChainImpl;
import com.selvolix.proguard.annotation.Keep;
import com.selvolix.proguard.annotation.KeepPublicClassMemberNames;

import javax.inject.Inject;

/**
 * Factory for chains that all use the same injected Mkv and originator; it holds no state beyond
 * those two final fields.
 */
@Keep
@KeepPublicClassMemberNames
public class ISFChainFactoryImpl
        implements IMkvChainFactory 
{
    private final Mkv mkv;
    
    private final String originator;
    
    @Inject
    ISFChainFactoryImpl(Mkv mkv,
                               @MkvOriginator String originator){
        this.mkv = mkv;
        this.originator = originator;
    }

    /**
     * Creates a {@link PrivateMkvChain} owned by the injected originator and
     * wraps it into {@link MkvChainImpl}.
     *
     * @param chainName     the name of the chain.
     * @param type          the type of the chain.
     *
     * @return a new MkvChainImpl.
     */
    @Override
    public IMkvChain create(String chainName,
                                    String type)
            throws MkvException
    {
        // Each call builds a new PrivateMkvChain, so two calls with the same name return two
        // separate wrappers. Any MkvException from the constructor reaches the caller unwrapped.
        return new MkvChainImpl(new PrivateMkvChain(mkv,
                                                    chainName,
                                                    originator,
                                                    type));
    }
}
