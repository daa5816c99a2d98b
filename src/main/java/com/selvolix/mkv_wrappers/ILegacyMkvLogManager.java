package com.selvolix.mkv_wrappers;

import com.selvolix.mkv.MkvLog;
import com.selvolix.mkv.qos.MkvLogFileQoS;
import com.selvolix.proguard.annotation.Keep;
import com.selvolix.proguard.annotation.KeepPublicClassMemberNames;

/**
 * Lookup and creation of named log files, kept apart from the rest of the component API.
 * getLogFile returns null when no file has that name, so callers test for null before use or call
 * createLogFile.
 */
@Keep
@KeepPublicClassMemberNames
public interface ILegacyMkvLogManager {

    /**
     * Returns a log file with the specified name.
     *
     * @param name log file name
     * @return a {@link MkvLog} object, <code>null</code> if no log file with the specified name is found
     */
    public MkvLog getLogFile(String name);


    /**
     * Creates a log file with the specified name and QoS.
     *
     * @param name log file name
     * @param qos log file QoS
     * @return a new {@link MkvLog} object
     */
    public MkvLog createLogFile(String name, MkvLogFileQoS qos);

}
