/*
 * Assembles the parameter list attached to reports. Each call returns a new list in fixed order:
 * the version param, a code param holding signature info, then whichever of the two session-id URL
 * params are set, then up to ten extra metric entries taken from the properties.
 */
package com.yandex.passport.internal.report;

import com.yandex.passport.internal.ContextUtils;
import com.yandex.passport.internal.SignatureReportInfoLambda;
import com.yandex.passport.internal.properties.Properties;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;

public final class CommonParamsProvider {
    public final ContextUtils contextUtils;
    public final Properties properties;
    /**
     * The lambda runs on the first getValue call, and that string is reused by every later
     * getCommonParams call.
     */
    public final Lazy signatureReportInfo$delegate;
    /**
     * These two fields are public and mutable; a null value means the param is left out of the
     * list.
     */
    public UrlParam paySessionIdParam;
    public UrlParam qrWithourQrSessionIdParam;

    public CommonParamsProvider(ContextUtils contextUtils, Properties properties) {
        this.contextUtils = contextUtils;
        this.properties = properties;
        signatureReportInfo$delegate = LazyKt.lazy(new SignatureReportInfoLambda(this, 25));
    }

    public final ArrayList<Param> getCommonParams() {
        CodeParam param = new CodeParam((String) signatureReportInfo$delegate.getValue(), 3, false);
        ArrayList list = (ArrayList) CollectionsKt.mutableListOf(new Param[]{AmVersionParam.INSTANCE, param});
        UrlParam paySessionIdParam = this.paySessionIdParam;
        if (paySessionIdParam != null) {
            list.add(paySessionIdParam);
        }
        UrlParam qrWithourQrSessionIdParam = this.qrWithourQrSessionIdParam;
        if (qrWithourQrSessionIdParam != null) {
            list.add(qrWithourQrSessionIdParam);
        }
        // take keeps only the first ten entries in the map's iteration order. For example, with
        // twelve entries the last two are dropped.
        for (Map.Entry entry : (List<Map.Entry>) CollectionsKt.take((Iterable) properties.additionalMetricParams.entrySet(),
                10)) {
            list.add(new UrlParam((String) entry.getKey(), (String) entry.getValue()));
        }
        return list;
    }
}
