package com.selvolix.mkv_wrappers;

import com.selvolix.mkv.MkvSupply;
import com.selvolix.proguard.annotation.Keep;
import com.selvolix.proguard.annotation.KeepPublicClassMemberNames;

/**
 * A custom statistics table that a component publishes. Key fields must already exist and be of a
 * key-compatible type. The three send overloads differ only in whether the timestamp and sequence
 * number are given by the caller. Timestamps are in nanoseconds, and a null supply causes
 * IllegalArgumentException on every overload.
 */
@Keep
@KeepPublicClassMemberNames
public interface IMkvCustomStatsTable {
    /**
     * Creates a new custom statistics table extending this one.
     * 
     * @param name New table name
     * 
     * @return New custom statistics table
     * 
     * @throws MkvException
     *             Thrown if the new table already exists
     * @throws IllegalArgumentException
     *             Thrown when name is <code>null</code>
     */
    public IMkvCustomStatsTable extendTable(String name);

    /**
     * Adds the specified previously existing fields as key fields of 
     * the custom statistics table.
     * 
     * @param fields Key field names
     *            
     * @return this custom statistics table.
     * 
     * @throws MkvFieldNotFoundException
     *             Thrown if one of the specified fields doesn't exist
     * @throws MkvFieldWrongTypeException
     *             Thrown if one of the specified fields is not 
     *             of a key-compatible type
     * @throws IllegalArgumentException
     *             Thrown when field is null
     * @throws NullPointerException
     *             Thrown when field is null
     */
    public IMkvCustomStatsTable addKeyFields(String[] fields);
    
    /**
     * Returns the custom statistics table type.
     * 
     * @return Type
     */
    public IMkvType getType();

    /**
     * Sends the provided supply to remote subscribers
     * 
     * @param supply
     *            Supply to be sent
     * @param timestamp
     *            Timestamp (in nanoseconds) to be used when the supply 
     *            is sent to subscribers
     * @param sequence
     *            Sequence number to be used when the supply is sent to subscribers
     * 
     * @throws MkvSupplyFactoryException
     * @throws MkvInvalidSupplyException
     * @throws MkvException
     * @throws IllegalArgumentException
     *             Thrown when supply is <code>null</code>
     */
    public void send(MkvSupply supply, long timestamp, long sequence);

    /**
     * Sends the provided supply to remote subscribers
     * 
     * @param supply
     *            Supply to be sent
     * @param timestamp
     *            Timestamp (in nanoseconds) to be used when the supply 
     *            is sent to subscribers
     * 
     * @throws MkvSupplyFactoryException
     * @throws MkvInvalidSupplyException
     * @throws MkvException
     * @throws IllegalArgumentException
     *             Thrown when supply is <code>null</code>
     */
    public void send(MkvSupply supply, long timestamp);

    /**
     * Sends the provided supply to remote subscribers
     * 
     * @param supply
     *            Supply to be sent
     * 
     * @throws MkvSupplyFactoryException
     * @throws MkvInvalidSupplyException
     * @throws MkvException
     * @throws IllegalArgumentException
     *             Thrown when supply is <code>null</code>
     */
    public void send(MkvSupply supply);
}
