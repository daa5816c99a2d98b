/*
 * Wraps a subscribe proxy helper so that it can be fed IMkvRecord wrappers. Each update unwraps
 * the record with asMkvRecord and passes it, with the supply and target object, to the helper. The
 * public constructors build the helper from a class, with an optional field map or field array,
 * while the package-private constructor adopts an existing helper.
 */
package com.selvolix.mkv_wrappers.impl;

import com.selvolix.mkv.MkvSupply;
import com.selvolix.mkv.exceptions.MkvException;
import com.selvolix.mkv.helper.MkvSubscribeProxy;
import com.selvolix.mkv_wrappers.IMkvRecord;
import com.selvolix.mkv_wrappers.IMkvSubscribeProxy;
import com.selvolix.proguard.annotation.Keep;
import com.selvolix.proguard.annotation.KeepPublicClassMemberNames;

import java.util.Map;

/**
 * Implementation of the subscribe proxy helper. Check the
 * {@link IMkvSubscribeProxy} for details on the helper.
 * 
 */
@Keep
@KeepPublicClassMemberNames
public class MkvSubscribeProxyImpl implements IMkvSubscribeProxy {

	/**
	 * Built once in a constructor and reused for every update call.
	 */
	private final MkvSubscribeProxy subscribeProxy;

	public MkvSubscribeProxyImpl(Class<?> clazz, Map<?, ?> fields) {
		this.subscribeProxy = new MkvSubscribeProxy(clazz, fields);
	}

	public MkvSubscribeProxyImpl(Class<?> clazz, String[] fields) {
		this.subscribeProxy = new MkvSubscribeProxy(clazz, fields);
	}

	public MkvSubscribeProxyImpl(Class<?> clazz) {
		this.subscribeProxy = new MkvSubscribeProxy(clazz);
	}
	
	/**
	 * Package-private, so only code in this package can adopt a ready-made proxy; the synchronized
	 * factory below does this.
	 */
	MkvSubscribeProxyImpl(MkvSubscribeProxy proxy){
		this.subscribeProxy = proxy;
	}

	@Override
	public void update(IMkvRecord record, MkvSupply supply, Object obj)
			throws MkvException {
		// record must not be null, since it is unwrapped before the helper is called.
		subscribeProxy.update(record.asMkvRecord(), supply, obj);
	}

	@Override
	public void update(IMkvRecord record, Object obj) throws MkvException {
		subscribeProxy.update(record.asMkvRecord(), obj);
	}
	
	/**
	 * Factory method
	 */
	public static MkvSubscribeProxyImpl synchronizedMkvSubscribeProxyImpl(
			MkvSubscribeProxy proxy) {
		// Passes the proxy through synchronizedMkvSubscribeProxy and wraps whatever that returns,
		// so callers get an IMkvSubscribeProxy without reaching the package-private constructor.
		return new MkvSubscribeProxyImpl(MkvSubscribeProxy
				.synchronizedMkvSubscribeProxy(proxy));
	}
}
