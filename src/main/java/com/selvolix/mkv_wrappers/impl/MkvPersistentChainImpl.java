/*
 * Adapts an MkvPersistentChain to IMkvPersistentChain, exposing only close, which forwards to the
 * wrapped chain.
 */
package com.selvolix.mkv_wrappers.impl;

import com.selvolix.mkv.MkvPersistentChain;
import com.selvolix.mkv_wrappers.IMkvPersistentChain;
import com.selvolix.proguard.annotation.Keep;
import com.selvolix.proguard.annotation.KeepPublicClassMemberNames;

@Keep
@KeepPublicClassMemberNames
public class MkvPersistentChainImpl implements IMkvPersistentChain {

    /**
     * The wrapped chain; close is the only way to reach it through this wrapper, and equals and
     * hashCode stay Object's.
     */
    private final MkvPersistentChain persistentChain;

    public MkvPersistentChainImpl(MkvPersistentChain chain) {
        super();
        this.persistentChain = chain;
    }

    @Override
    public final void close() {
        this.persistentChain.close();
    }

}
