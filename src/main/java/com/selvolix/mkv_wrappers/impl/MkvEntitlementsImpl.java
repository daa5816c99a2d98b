/*
 * Holds two adapters over the library's entitlement types as static nested classes. QueryImpl
 * wraps a MkvEntitlements.Query for IQuery, and EntitlementsIteratorImpl wraps a
 * MkvEntitlements.EntitlementsIterator for IEntitlementsIterator. Both delegate every call to the
 * wrapped object, and MkvEntitlementsQueryExecuteListenerImpl builds one of each when a query
 * result arrives.
 */
package com.selvolix.mkv_wrappers.impl;

import com.selvolix.mkv.MkvEntitlements;
import com.selvolix.mkv_wrappers.IMkvEntitlements;

public final class MkvEntitlementsImpl implements IMkvEntitlements {

    public static final class QueryImpl implements IQuery {

        /**
         * Every setter writes straight into this query, so the settings made through the wrapper
         * are what the library sees when the result of asQuery is evaluated.
         */
        private final MkvEntitlements.Query query;

        public QueryImpl(final MkvEntitlements.Query query) {
            this.query = query;
        }

        @Override
        public void setUser(String user) {
            query.setUser(user);
        }

        @Override
        public void setEntSource(String entSource) {
            query.setEntSource(entSource);
        }

        @Override
        public void setPopulate(boolean populate) {
            query.setPopulate(populate);
        }

        @Override
        public String getUser() {
            return query.getUser();
        }

        @Override
        public String getEntSource() {
            return query.getEntSource();
        }

        @Override
        public boolean getPopulate() {
            return query.getPopulate();
        }

        @Override
        public MkvEntitlements.Query asQuery() {
            return query;
        }
    }

    public static final class EntitlementsIteratorImpl implements IEntitlementsIterator {

        private final MkvEntitlements.EntitlementsIterator iterator;

        public EntitlementsIteratorImpl(final MkvEntitlements.EntitlementsIterator it) {
            this.iterator = it;
        }

        /**
         * Both getValue forms and the iteration methods act on the one wrapped iterator, so reset,
         * next and remove share its position.
         */
        @Override
        public String getValue(String attribute) {
            return this.iterator.getValue(attribute);
        }

        @Override
        public String getValue() {
            return this.iterator.getValue();
        }

        @Override
        public void reset() {
            this.iterator.reset();
        }

        @Override
        public boolean hasNext() {
            return this.iterator.hasNext();
        }

        @Override
        public Object next() {
            return this.iterator.next();
        }

        @Override
        public void remove() {
            this.iterator.remove();
        }
    }
}
