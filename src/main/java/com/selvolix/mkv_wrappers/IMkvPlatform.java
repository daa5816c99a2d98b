package com.selvolix.mkv_wrappers;

import com.selvolix.mkv.enums.MkvConnectionDir;
import com.selvolix.mkv.enums.MkvRegistrationStatus;
import com.selvolix.mkv.events.MkvPlatformListener;
import com.selvolix.mkv.exceptions.MkvException;
import com.selvolix.mkv.qos.MkvConnectionQoS;
import com.selvolix.proguard.annotation.Keep;
import com.selvolix.proguard.annotation.KeepPublicClassMemberNames;

import java.util.Collection;

/**
 * Platform-level services. Between startFlushBlock and endFlushBlock, field sets and queue puts
 * are held back; they are flushed at endFlushBlock, so each start needs a matching end. register
 * is needed only when autoregister is off. The E2E sampler methods throw NullPointerException for
 * a null name and may return null, for example in bridge mode. getE2EDelaySampler reuses an
 * existing sampler where createE2EDelaySampler makes a new one.
 */
@Keep
@KeepPublicClassMemberNames
public interface IMkvPlatform {

	/**
	 * Starts a block that will delay any set of fields or put of messages in
	 * the MkvMQ.
	 */
	public void startFlushBlock();

	/**
	 * Concludes a block after a call of the startFlushBlock() method. After the
	 * call all the flush operation on Records and MkvMQ will be performed.
	 */
	public void endFlushBlock();

	/**
	 * If the autoregister property of the postman is set to true, the component
	 * is registered automatically while the API object is starting. When the
	 * property is false, a component has to manually register to the MKV
	 * network.
	 * 
	 * @return <code>true</code> if the registration is successful, running,
	 *         disconnected or auto registered. <br>
	 *         <code>false</code> in any other circumstance.
	 */
	public boolean register();

	/**
	 * @return Current registration status
	 * @see MkvRegistrationStatus
	 */
	public MkvRegistrationStatus getRegistrationStatus();

	/**
	 * Add an instance of MkvPlatformListener to the notification system of the
	 * MOS properties
	 */
	public void addPlatformListener(MkvPlatformListener listener);

	/**
	 * Remove the instance from the notification list
	 */
	public void removePlatformListener(MkvPlatformListener listener);

	/**
	 * Return a MosComponent object based on the name of the component
	 * 
	 * @param name
	 *            Component name
	 * 
	 * @return MosComponent object
	 */
	public IMkvComponent getComponent(String name);

	/**
	 * Return all available components
	 * 
	 * @return Set of MosComponent
	 */
	public Collection getComponents();

	/**
	 * Returns a MosUser object given a user name
	 * 
	 * @param name
	 * @return MosUser
	 */
	public IMkvUser getUser(String name);

	/**
	 * Returns a MosUser object given a user id
	 * 
	 * @param id
	 * @return MosUser
	 */
	public IMkvUser getUser(int id);

	/**
	 * Returns all available sessions. The function retrieves a set of
	 * MosSession objects. See the IMkvSession interface for further details.
	 * 
	 * Mosamtic Objects (as opposed to Java objects) cannot be referenced more
	 * than once.
	 * 
	 * @return Set of
	 * 
	 */
	public Collection getUsers();

	/**
	 * Returns a MosGroup object given a group name
	 * 
	 * @param name
	 * @return MosGroup
	 */
	public IMkvGroup getGroup(String name);

	/**
	 * Returns a MosGroup object given a group id
	 * 
	 * @param id
	 * @return MosGroup
	 */
	public IMkvGroup getGroup(int id);

	/**
	 * Returns all available groups
	 * 
	 * @return Set of MosGroup
	 */
	public Collection getGroups();

	/**
	 * Delete a specified MKV client
	 * 
	 * @param name
	 * @return <code>true</code> if successfully deleted, otherwise <code>false</code>
	 */
	public boolean deleteClient(String name);

	/**
	 * Create a MKV client using default connection quality. Use the
	 * createClient(String, MkvConnectionDir, MkvConnectionQoS) form to specify other
	 * configuration parameters
	 * 
	 * @param remote
	 * @param port
	 * 
	 * @throws MkvException
	 */
	public void createClient(String remote, MkvConnectionDir port) throws MkvException;
	
	/**
	 * Create a MKV client with specified connection quality 
	 * 
	 * @param remote
	 * @param port
	 * @throws MkvException
	 */
	public void createClient(String remote, MkvConnectionDir port, MkvConnectionQoS conf) throws MkvException;

	/**
	 * Sends a console message to all clients or any specific sub-type of clients. For example TYPE_LOG will be sended to all log files.
	 * @param Type
	 * @param message
	 * @throws MkvException
	 */
	public void sysMessage(int Type, String message) throws MkvException;
	
	/**
	 * creates an instance of MkvE2EDelaySampler for calculating and publishing of End To End delays 
	 * 
	 * @param ownerComponentName the name of a published E2EDelay that will be created.
	 * @see MkvPublishManager#getE2EDelaySampler(String) for more details
	 * @return newly created instance, might be null if instance can't be created. For example in bridge mode
	 * @throws NullPointerException if ownerComponentName is null
	 */
	public IMkvE2EDelaySampler createE2EDelaySampler(String ownerComponentName) throws NullPointerException;
	
	/**
	 * Gets an instance of MkvE2EDelaySampler for calculating and publishing of End To End delays. 
	 * In case if MkvE2EDelaySampler instance was created before, the created instance will be returned, 
	 * in the other case new instance will be created
	 * 
	 * @param ownerComponentName the name of a created E2EDelay as you subscribed it
	 * @see MkvPublishManager#getE2EDelaySampler(String) for more details
	 * @return created instance might be null if instance can't be created. For example in bridge mode
	 * @throws NullPointerException if ownerComponentName is null
	 */
	public IMkvE2EDelaySampler getE2EDelaySampler(String ownerComponentName) throws NullPointerException;
	
}
