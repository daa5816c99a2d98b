package com.selvolix.mkv_wrappers;

import com.selvolix.mkv.events.MkvCustomStatsListener;
import com.selvolix.proguard.annotation.Keep;
import com.selvolix.proguard.annotation.KeepPublicClassMemberNames;

/**
 * Creates or looks up custom statistics tables by name. createTable returns the table already
 * published under that name when its type matches, and throws when it does not.
 */
@Keep
@KeepPublicClassMemberNames
public interface IMkvCustomStatsManager {

    /**
     * Creates a new custom statistics table or returns an already existing
     * one with the same name. If a custom table with the same name is already published, 
     * it checks if the type corresponds; if not a {@link MkvInvalidTypeException} is thrown.
     * 
     * This table will be associated with a {@link MkvCustomStatsListener} that
     * will receive notification of local subscription/unsubscription to the table.
     * 
     * @param name
     *            Custom statistics table name
     * @param type
     *            Table type
     * @param listener
     *            Listener to handle supply notifications
     * 
     * @return Custom statistics table
     * 
     * @throws MkvException
     * @throws IllegalArgumentException
     *             Thrown when either type or listener is <code>null</code>
     */
    public IMkvCustomStatsTable createTable(String name, IMkvType type, MkvCustomStatsListener listener);

    /**
     * Gets an already existing custom statistics table.
     * 
     * @param name
     *            Custom statistics table name
     * 
     * @return Custom statistics table
     */
    public IMkvCustomStatsTable getTable(String name);

}
