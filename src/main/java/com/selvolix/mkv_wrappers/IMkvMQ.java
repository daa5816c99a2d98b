package com.selvolix.mkv_wrappers;

import com.selvolix.mkv.MkvSupply;
import com.selvolix.mkv.enums.MkvMQAction;
import com.selvolix.mkv.exceptions.MkvException;
import com.selvolix.mkv.exceptions.MkvInvalidSupplyException;
import com.selvolix.mkv.exceptions.MkvMQClosedException;
import com.selvolix.mkv.exceptions.MkvMQFullException;
import com.selvolix.mkv.messagequeue.MkvMQConf;
import com.selvolix.proguard.annotation.Keep;
import com.selvolix.proguard.annotation.KeepPublicClassMemberNames;

/**
 * Producer side of a message queue. The put overloads that take no action send DATA. The full
 * overload throws MkvMQClosedException after close, MkvMQFullException when the configured limit
 * is reached, and MkvInvalidSupplyException for an empty supply. After destroy the queue must not
 * be used again.
 */
@Keep
@KeepPublicClassMemberNames
public interface IMkvMQ {
	
	/**
	 * Destroy the queue.
	 * The queue items are discarded and the queue resource is freed. Further queue
	 * usage will provoke java exception, user should not attend to proceed this way. 
	 */
	public void destroy();
	
	/**
	 * Send a notification of type MkvMQAction
	 * @param action
	 * @throws MkvException
	 */
	public void put(MkvMQAction action) throws MkvException;
	
	/**
	 * Send as data a MkvSupply. The action of the notification is set to MkvMQAction.DATA
	 * This method is equivalent to put(sup, null, MkvMQAction.DATA)
	 * @param sup
	 * @throws MkvException
	 */
	public void put(MkvSupply sup) throws MkvException;

	/**
	 * Send as data a MkvSupply. The notification action is set to MkvMQAction.DATA.
	 * This method is equivalent to put(sup, key, MkvMQAction.DATA)
	 * @param sup
	 * @param key
	 * @throws MkvException
	 */	
	public void put(MkvSupply sup, String key) throws MkvException;

	/**
	 * Send as data a MkvSupply. The notification action is specified by the 
	 * action parameter. 
	 * @param sup
	 * @param key
	 * @throws MkvMQClosedException if the queue <i>close</i> method is invoked
	 * @throws MkvMQFullException if the queue is full (due to configuration settings)
	 * @throws MkvInvalidSupplyException if the supply is empty
	 * @throws MkvException
	 */		
	public void put(MkvSupply sup, String key, MkvMQAction action) 
					throws MkvMQClosedException, MkvMQFullException, MkvInvalidSupplyException, MkvException; 							

	/**
	 * Send an <i>ERROR</i> notification with an arbitrary error message
	 * @param error
	 * @throws MkvException
	 */
	public void setError(String error) throws MkvException;
	
	/**
	 * Send a <i>FLUSH</i> message across the queue
	 * @throws MkvException
	 */
	public void flush() throws MkvException;
	
	/**
	 * Closes a queue. Further put operations will receive a MkvMQClosedException
	 * @param mode Can be MkvMQCloseMode.LOCKED or MkvMQCloseMode.UNLOCKED. In either case 
	 * subscription to the queue continues as normal until all the unprocessed items in the queue 
	 * has been processed. When a terminate action is processed, the queue sends a 
	 * MkvMQStatus.STATUS_FATAL_ERROR to any receiver. Under MkvMQCloseMode.LOCKED mode the 
	 * queue object object is freed immediately, under UNLOCKED mode a new queue can be 
	 * created under the same name.  
	 */
	public void close(int mode);
	
	/**
	 * Retrieve the queue configuration
	 * @return
	 */
	public MkvMQConf getConf();

	/**
	 * Retrieve the queue's type of service
	 * @return As a String "PUSH" or "PULL"
	 */
	public String getType();

	/**
	 * The queue name
	 * @return
	 */
	public String getName();
	
	/**
	 * Put user action notification in queue
	 * @throws MkvMQClosedException if the queue <i>close</i> method is invoked
	 * @throws MkvMQFullException if the queue is full
	 * @throws MkvInvalidSupplyException if the supply is empty
	 * @throws MkvException
	 * 
	 */
	public void putUserAction(String user_action) throws MkvMQClosedException, MkvMQFullException, MkvInvalidSupplyException, MkvException;;

	/**
	 * Current number of items in the queue, measured against the limit that makes put throw
	 * MkvMQFullException.
	 */
	public int getSize();

}
