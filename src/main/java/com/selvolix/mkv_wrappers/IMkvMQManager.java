package com.selvolix.mkv_wrappers;

import com.selvolix.mkv.events.MkvMQListener;
import com.selvolix.mkv.events.MkvMQSubscribeListener;
import com.selvolix.mkv.exceptions.MkvException;
import com.selvolix.mkv.messagequeue.MkvMQConf;
import com.selvolix.mkv.messagequeue.MkvMQSubscribeConf;
import com.selvolix.proguard.annotation.Keep;
import com.selvolix.proguard.annotation.KeepPublicClassMemberNames;

/**
 * Creates producer queues and subscriptions to them. createSubscription throws when the listener
 * is null. The conf passed to create may be null, and the type must be PUSH or PULL.
 */
@Keep
@KeepPublicClassMemberNames
public interface IMkvMQManager {
	
	/**
	* Obtain a reference to a subscription for a MkvMQ with <tt>name</tt>
	* @param name MkvMQ name
	* @return a reference to an object implementing <tt>MkvMQSubscribe</tt>
	*/
	public IMkvMQSubscribe getSubscription(String name);

	/**
	 * Creates a subscription for a MkvMQ with <tt>name</tt>
	 * @param name MkvMQ name
	 * @param listener MkvMQListener used to handle MkvMQ notifications
	 * @param conf parameters used to configure the subscription
	 * @return a reference to an object implementing MkvMQSubscribe
	 * @throws MkvInvalidTypeException when listener is equal to NULL
	 * @throws MkvException when the local subscription to MkvMQ is done
	 */
	public IMkvMQSubscribe createSubscription(String name, MkvMQSubscribeListener listener, MkvMQSubscribeConf conf);
	
	/**
	* Close the <tt>MkvMQSubscribe</tt> sub
	*/
	public void closeSubscription(IMkvMQSubscribe sub);
	
	/**
	* Create a message queue with <tt>name</tt>, <tt>type</tt> and <tt>conf</tt> parameters
	* @param name MkvMQ name
	* @param type specify type of MkvMQ. Possible value are PUSH or PULL
	* @param conf might be NULL
	* @return a reference to an object which implements <tt>MkvMQ</tt>
	* @throws MkvException
	*/
	public IMkvMQ create(String name, IMkvType type, MkvMQConf conf) throws MkvException;

	/**
	 * Creates a message queue with <tt>name</tt>, <tt>type</tt> and <tt>conf</tt> parameters.
	 * The queue is associated with the provided listener. This listener will be called by the
	 * API any time a property of a queue changes. 
	 * 
	 * @param name MkvMQ name
	 * @param type specify type of MkvMQ. Possible value are "MkvType.PUSH" or "MkvType.PULL"
	 * @param conf might be NULL
	 * @return a reference to the MkvMQ created
	 * @throws MkvException
	 */
	public IMkvMQ create(String name, IMkvType type, MkvMQConf conf, MkvMQListener listener) throws MkvException;
}
