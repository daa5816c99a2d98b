/*
 * Bridges the library's request-evaluation callback to a wrapper listener: each evaluated request
 * is wrapped in MkvEntitlementRequestImpl and handed on with its permission unchanged.
 */
package com.selvolix.mkv_wrappers.impl;

import com.selvolix.mkv.MkvEntitlementRequest;
import com.selvolix.mkv.enums.MkvEntitlementPermission;
import com.selvolix.mkv.events.MkvEntitlementRequestEvalListener;
import com.selvolix.mkv_wrappers.IMkvEntitlementRequestEvalListener;

public final class MkvEntitlementRequestEvalListenerImpl implements MkvEntitlementRequestEvalListener {

    private final IMkvEntitlementRequestEvalListener listener;

    public MkvEntitlementRequestEvalListenerImpl(final IMkvEntitlementRequestEvalListener lner) {
        this.listener = lner;
    }

    @Override
    public void onRequestEvaluated(final MkvEntitlementRequest request, final MkvEntitlementPermission permission) {
        // Creates a fresh wrapper on every callback, so it is never the same object as the wrapper
        // the caller passed to eval.
        this.listener.onRequestEvaluated(new MkvEntitlementRequestImpl(request), permission);
    }
}
