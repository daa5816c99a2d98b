package com.selvolix.mkv_wrappers;

import com.selvolix.mkv.enums.MkvObjectType;
import com.selvolix.mkv.exceptions.MkvException;
import com.selvolix.mkv.exceptions.MkvObjectNotAvailableException;
import com.selvolix.proguard.annotation.Keep;
import com.selvolix.proguard.annotation.KeepPublicClassMemberNames;

/**
 * Base contract for published and remote objects. On a local object getFrom and getOrig return the
 * same name. On a remote object getFrom is the component that created the record and getOrig is
 * the component that first published it. publish uses the name given when the object was built, or
 * a default name. getPublishTimeStamp is an int.
 */
@Keep
@KeepPublicClassMemberNames
public interface IMkvObject {

	/**
	 * Object name
	 * 
	 * @return Object published name
	 */
	public String getName();

	/**
	 * On a local object, this method and getOrig() are the same. On a remote
	 * object, this method return the name of the component that crated the
	 * record and getORig() return the name of the component that originally
	 * published the resource. <br>
	 * 
	 * @return Remote component that has created the remote object
	 */
	public String getFrom();

	/**
	 * On a local object, this method and getFrom() are the same. On a remote
	 * object, this method return the name of the component that originally
	 * published the resource and getFrom() return the name of the component
	 * that has created the record toward this local object instance level. The
	 * getOrig() value is the name of the SERVICE TYPE where the object is
	 * eventually published.
	 * 
	 * @return The SERVICE TYPE name
	 */
	public String getOrig();

	/**
	 * Each object is of a specific api type or a subclass of a api type. This
	 * method can be used to obtain this type information. You can use an object
	 * type instead of a Java class to retreive the correct record.<br>
	 * 
	 * @return Object type as MkvObjectType
	 */
	public MkvObjectType getMkvObjectType();

	/**
	 * @return <code>true</code> if the object is valid or
	 *         <code>false</code> if it refers to a non-existing object
	 */
	public boolean isValid();

	/**
	 * Returns a flag telling the resource origin, possible value TRUE - LOCAL ,
	 * FALSE - REMOTE
	 * 
	 * @return local flag, <code>true</code> if local, <code>false</code> if
	 *         remote
	 */
	public boolean isLocal();

	/**
	 * Publish the object with the name specified while it was instanced or with
	 * default name.
	 */
	public void publish() throws MkvException;

	/**
	 * Unpublish the object
	 */
	public void unpublish() throws MkvObjectNotAvailableException;

	/**
	 * @return publication timestamp
	 */
	public int getPublishTimeStamp();

}
