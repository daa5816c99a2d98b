/*
 * Adapts a wrapper query listener to the library callback; on each execution it rewraps the query
 * and the entitlements iterator and passes the permission through unchanged.
 */
package com.selvolix.mkv_wrappers.impl;

import com.selvolix.mkv.MkvEntitlements;
import com.selvolix.mkv.enums.MkvEntitlementPermission;
import com.selvolix.mkv.events.MkvEntitlementsQueryExecuteListener;
import com.selvolix.mkv_wrappers.IMkvEntitlementsQueryExecuteListener;

final class MkvEntitlementsQueryExecuteListenerImpl implements MkvEntitlementsQueryExecuteListener {

    private final IMkvEntitlementsQueryExecuteListener listener;

    MkvEntitlementsQueryExecuteListenerImpl(final IMkvEntitlementsQueryExecuteListener lner) {
        this.listener = lner;
    }

    @Override
    public void onQueryExecuted(MkvEntitlements.Query query, MkvEntitlementPermission permission, MkvEntitlements.EntitlementsIterator iterator) {
        // The iterator wrapper shares the position of the library iterator, so the listener
        // consumes the same underlying cursor.
        this.listener.onQueryExecuted(new MkvEntitlementsImpl.QueryImpl(query), permission, new MkvEntitlementsImpl.EntitlementsIteratorImpl(iterator));
    }
}
