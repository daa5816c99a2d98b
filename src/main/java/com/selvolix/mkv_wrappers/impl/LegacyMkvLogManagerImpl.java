/*
 * Forwards log-file creation and lookup to an MkvLogManager fixed at construction. That manager is
 * either read from an injected Mkv instance or passed in directly.
 */
package com.selvolix.mkv_wrappers.impl;

import com.selvolix.mkv.Mkv;
import com.selvolix.mkv.MkvLog;
import com.selvolix.mkv.MkvLogManager;
import com.selvolix.mkv.qos.MkvLogFileQoS;
import com.selvolix.mkv_wrappers.ILegacyMkvLogManager;
import com.selvolix.proguard.annotation.Keep;
import com.selvolix.proguard.annotation.KeepPublicClassMemberNames;

import javax.inject.Inject;

@Keep
@KeepPublicClassMemberNames
public class LegacyMkvLogManagerImpl implements ILegacyMkvLogManager {

    /**
     * Both methods call through this field, so a null manager only fails, with
     * NullPointerException, at first use.
     */
    private final MkvLogManager manager;

    @Inject
    LegacyMkvLogManagerImpl(Mkv mkv) {
        this.manager = mkv.getLogManager();
    }

    public LegacyMkvLogManagerImpl(MkvLogManager manager) {
        this.manager = manager;
    }

    @Override
    public MkvLog createLogFile(String logFileName, MkvLogFileQoS mkvLogQOS) {
        return manager.createLogFile(logFileName, mkvLogQOS);
    }

    @Override
    public MkvLog getLogFile(String logFileName) {
        return manager.getLogFile(logFileName);
    }
}
