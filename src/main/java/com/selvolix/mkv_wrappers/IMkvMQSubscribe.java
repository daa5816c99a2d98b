package com.selvolix.mkv_wrappers;

import com.selvolix.mkv.enums.MkvMQStatus;
import com.selvolix.mkv.events.MkvMQSubscribeListener;
import com.selvolix.mkv.messagequeue.MkvMQSubscribe;
import com.selvolix.mkv.messagequeue.MkvMQSubscribeConf;
import com.selvolix.proguard.annotation.Keep;
import com.selvolix.proguard.annotation.KeepPublicClassMemberNames;

/**
 * Consumer side of a message queue. While paused, incoming messages are held rather than passed to
 * the listener; resume delivers the held messages. The subscribe and unsubscribe overloads that
 * take fields act only on the fields listed.
 */
@Keep
@KeepPublicClassMemberNames
public interface IMkvMQSubscribe  {
	
	/**
	* Returns the name of the queue
	* @return queue name
	*/
	public String getName(); 

	/**
	* Returns status of the subscribed queue, possible values
	* 	STATUS_CLOSED : MkvMQ is not open
	* 	STATUS_OPEN : MkvMQ is open and it is in processing state
	* 	STATUS_ERROR : MkvMQ is closed due to an error
	* 	STATUS_SHUTDOWN : MkvMQ is closed because a shutdown was issued by either end
	* 	STATUS_FATAL_ERROR : MkvMQ is closed due to a fatal error
	*
	* @return queue status
	* @see com.selvolix.mkv.enums.MkvMQStatus
	*/
	public MkvMQStatus getStatus(); 
	
	/**
	* Returns the type of service, possibles values
	*	TYPE_PUSH : service type push
	*	TYPE_PULL : service type pull
	*
	* @return queue type
	* @see com.selvolix.mkv.enums.MkvMQStatus
	*/
	public String getType();
	
	/**
	* Returns the byte type of service
	* @return the byte type of service
	*/
	public IMkvType getMkvType();
	
	
	/**
	* Returns the byte type of the risult
	* @return the result type
	*/	
	public IMkvRecord getMkvRecord();
	
	
	/**
	* Returns the listener to the mkv queue
	* @return the listener to the mkv queue
	* @see com.selvolix.mkv.events.MkvMQSubscribeListener;
	*/	
	public MkvMQSubscribeListener getListener();
	
	
	/**
	* Subscribe to the mkv queue
	*/	
	public void subscribe();
	
	/**
	* Subscribe to the mkv queue with specified field list
	*/		
	public void subscribe(String[] fieldList);
	
	
	/**
	* Unsubscribe from the mkv queue
	*/	
	public void unsubscribe();
	
	/**
	* Unsubscribe from specified fields in the mkv queue
	*/
	public void unsubscribe(String[] fieldList);
		
	/**
	*@return the configuration object.
	*/
	public MkvMQSubscribeConf getConf();
	
	/**
	* Pause the message action. Received messages are queued instead of being notified to the listener.
	*/
	public void pause();
	
	/**
	* Resume the message action. If some messages are queued, they get notified to the listener.
	*/
	public void resume();
	
	
	/**
	* @return Returns back the original MkvMQSubscribe used by this impl
	*/
	public MkvMQSubscribe asMkvMQSubscribe();
	
	
	
}
