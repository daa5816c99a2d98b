// Part of the stand-in for the MKV Java API: not the real library (see README.md).
package com.selvolix.mkv;

import com.selvolix.mkv.enums.MkvEntitlementPermission;
import com.selvolix.mkv.enums.MkvFieldType;
import com.selvolix.mkv.events.MkvEntitlementRequestEvalListener;
import com.selvolix.mkv.events.MkvEntitlementServiceListener;
import com.selvolix.mkv.events.MkvEntitlementsQueryExecuteListener;
import com.selvolix.mkv.events.MkvFunctionListener;
import com.selvolix.mkv.exceptions.MkvException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Plain stand-in for the entitlement service: it holds no entitlements, so every evaluation
 * answers the denying permission with an empty result.
 */
public class MkvEntitlementManager {

    private final Mkv mkv;
    private final List<MkvEntitlementServiceListener> listeners =
            new CopyOnWriteArrayList<MkvEntitlementServiceListener>();

    MkvEntitlementManager(Mkv mkv) {
        this.mkv = mkv;
    }

    public void addEntitlementServiceListener(MkvEntitlementServiceListener listener) {
        listeners.add(listener);
    }

    public MkvEntitlementPermission cacheQuery(MkvEntitlementRequest request) {
        return MkvEntitlementPermission.DENIED;
    }

    public void eval(MkvEntitlementRequest request, MkvEntitlementRequestEvalListener listener) {
        listener.onRequestEvaluated(request, MkvEntitlementPermission.DENIED);
    }

    public void eval(MkvEntitlements.Query query, MkvEntitlementsQueryExecuteListener listener) {
        listener.onQueryExecuted(query, MkvEntitlementPermission.DENIED,
                new MkvEntitlements.EntitlementsIterator(new ArrayList<Map<String, String>>()));
    }

    public void eval(MkvEntitlements.Query query, MkvSupply customParameters,
            MkvEntitlementsQueryExecuteListener listener) {
        eval(query, listener);
    }

    /**
     * No configured service: the stand-in answers itself.
     */
    public String getConfigServiceSource() {
        return null;
    }

    public String getCurrentServiceSource() {
        return null;
    }

    public int getRequestExpirationValue() {
        return 0;
    }

    public boolean isAutoDiscoveryMode() {
        return false;
    }

    /**
     * Publishes the function that serves users' entitlement queries, answered by the listener.
     */
    public MkvFunction publishQueryUserEntitlementsFunServer(MkvFunctionListener listener) throws MkvException {
        MkvFunction function = new MkvFunction(mkv, "QueryUserEntitlements", null, null, MkvFieldType.STRING, false,
                new String[] {"User"}, new MkvFieldType[] {MkvFieldType.STRING}, false, new String[0],
                new MkvFieldType[0], "Answers the entitlements of a user", "", listener);
        function.publish();
        return function;
    }
}
