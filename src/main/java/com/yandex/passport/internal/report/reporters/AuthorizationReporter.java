/*
 * Reports the three stages of authorization by master token: started, success and error. The
 * enabled state is taken from the authorizationReporting feature flag. Every method builds a
 * mutable list of its fixed params, appends the caller's extra map as URL params through
 * addParams, then converts the list to an array for reportWithParams. As a result, fixed params
 * always come before the extra ones.
 */
package com.yandex.passport.internal.report.reporters;

import com.yandex.passport.common.core.Uid;
import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.report.CodeParam;
import com.yandex.passport.internal.report.EventReporter;
import com.yandex.passport.internal.report.Events$Authorization$ByMasterToken$Error;
import com.yandex.passport.internal.report.Events$Authorization$ByMasterToken$Started;
import com.yandex.passport.internal.report.Events$Authorization$ByMasterToken$Success;
import com.yandex.passport.internal.report.MasterUidParam;
import com.yandex.passport.internal.report.Param;
import com.yandex.passport.internal.report.UidParam;
import com.yandex.passport.internal.report.UrlParam;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class AuthorizationReporter extends AbstractReporter {
    public final ReportingFeature feature;

    public AuthorizationReporter(EventReporter eventReporter, ReportingFeature reportingFeature) {
        super(eventReporter);
        this.feature = reportingFeature;
    }

    /**
     * Appends one UrlParam per map entry, in the map's iteration order. An empty map adds nothing,
     * and a null map throws on entrySet. A null value becomes the text "null" through
     * String.valueOf, and a non-String key or value fails the cast.
     */
    public static void addParams(ArrayList arrayList, Map map) {
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            arrayList.add(new UrlParam((String) entry.getKey(), String.valueOf((String) entry.getValue())));
        }
    }

    @Override
    public final boolean isReporterEnabled() {
        return this.feature.getAuthorizationReporting();
    }

    public final void reportAuthorizationErrorByMasterToken(long masterUid, Uid uid, String error, Map extraParams) {
        // Error params go in this order: error text, uid, master uid. For example, extras
        // {"a":"1"} add a fourth param, UrlParam("a","1").
        ArrayList params = (ArrayList) CollectionsKt.mutableListOf(new Param[]{new CodeParam(error, 21, false), new UidParam(uid), new MasterUidParam(1, Long.valueOf(masterUid))});
        addParams(params, extraParams);
        Events$Authorization$ByMasterToken$Error event = Events$Authorization$ByMasterToken$Error.INSTANCE;
        // Turns the list into a Param array sized to its contents, so it can be passed as the
        // varargs of reportWithParams.
        Object[] array = params.toArray(new Param[0]);
        reportWithParams(event, (Param[]) Arrays.copyOf((Param[]) array, array.length));
    }

    public final void reportAuthorizationSuccessByMasterToken(long masterUid, Uid uid, String result, Map extraParams) {
        // On success the result text is the second param, between the uid and the master uid.
        ArrayList params = (ArrayList) CollectionsKt.mutableListOf(new Param[]{new UidParam(uid), new UidParam(result, 24), new MasterUidParam(1, Long.valueOf(masterUid))});
        addParams(params, extraParams);
        Events$Authorization$ByMasterToken$Success event = Events$Authorization$ByMasterToken$Success.INSTANCE;
        Object[] array = params.toArray(new Param[0]);
        reportWithParams(event, (Param[]) Arrays.copyOf((Param[]) array, array.length));
    }

    public final void reportStartedAuthorizationByMasterToken(Uid uid, long masterUid, Map extraParams) {
        ArrayList params = (ArrayList) CollectionsKt.mutableListOf(new Param[]{new UidParam(uid), new MasterUidParam(1, Long.valueOf(masterUid))});
        addParams(params, extraParams);
        Events$Authorization$ByMasterToken$Started event = Events$Authorization$ByMasterToken$Started.INSTANCE;
        Object[] array = params.toArray(new Param[0]);
        reportWithParams(event, (Param[]) Arrays.copyOf((Param[]) array, array.length));
    }
}
