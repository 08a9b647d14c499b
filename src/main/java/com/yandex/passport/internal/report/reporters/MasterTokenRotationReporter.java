/*
 * Reports master-token events: the contents of the quarantine list, and each request for a new
 * token during rotation. The quarantine list is sent as a map from masked token to account uid.
 * isReporterEnabled answers from the x-token rotation flag of the ReportingFeature. The two report
 * methods share no state.
 */
package com.yandex.passport.internal.report.reporters;

import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.report.CodeParam;
import com.yandex.passport.internal.report.EventReporter;
import com.yandex.passport.internal.report.Events$MasterToken$Quarantine$GetList;
import com.yandex.passport.internal.report.Events$MasterToken$Rotation$GetNewToken;
import com.yandex.passport.internal.report.IdParam;
import com.yandex.passport.internal.report.Param;
import com.yandex.passport.internal.report.UidParam;
import com.yandex.passport.internal.report.UrlParam;
import com.yandex.passport.internal.rotation.QuarantineMasterTokenStorage$QuarantineMasterToken;
import com.yandex.passport.internal.util.TokenUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class MasterTokenRotationReporter extends AbstractReporter {
    public final ReportingFeature feature;

    @Override
    public final boolean isReporterEnabled() {
        return feature.getXTokenRotationReporting();
    }

    public final void reportGetListMasterTokenFromQuarantine(List<QuarantineMasterTokenStorage$QuarantineMasterToken> tokenList){
        // For a List, collectionSizeOrDefault gives the list size, and Kotlin's mapCapacity
        // enlarges that so the entries fit without a rehash. The result is floored at 16, so a
        // list of five tokens still gets capacity 16.
        int mapCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(tokenList, 10));
        // masked master token -> account uid
        Map map = new LinkedHashMap<>(mapCapacity < 16 ? 16 : mapCapacity);
        // Only the masked form from TokenUtil.maskToken becomes a key. If two tokens mask to the
        // same string, the later uid replaces the earlier one, and the key keeps its first
        // position in LinkedHashMap order.
        for (QuarantineMasterTokenStorage$QuarantineMasterToken quarantineMasterToken : tokenList) {
            map.put(String.valueOf(TokenUtil.maskToken(quarantineMasterToken.masterToken)),
                    quarantineMasterToken.uid.value);
        }
        // An empty list still reaches reportWithMapParams, with an empty map.
        reportWithMapParams(Events$MasterToken$Quarantine$GetList.INSTANCE, map);
    }
    
    public final void reportMasterTokenRotationGetNewToken(long uid, String sessionIdHash, String deviceIdHash,
                                                           String idempotencyTokenHash, boolean isRefresh){
        // Copied into an ArrayList because Arrays.asList is fixed-size and the idempotency hash
        // may be appended below.
        List<Param> params = new ArrayList<>(Arrays.asList(new UrlParam(uid),
                new IdParam(sessionIdHash, 17),
                new IdParam(deviceIdHash, 18),
                new UidParam(isRefresh, 20)));
        // With a null idempotency hash the event has four params; otherwise it has five.
        if (idempotencyTokenHash != null) params.add(new CodeParam(idempotencyTokenHash, 21, false));
        reportWithParams(Events$MasterToken$Rotation$GetNewToken.INSTANCE, params);
    }
    
    public MasterTokenRotationReporter(EventReporter parent, ReportingFeature reportingFeature) {
        super(parent);
        feature = reportingFeature;
    }
}
