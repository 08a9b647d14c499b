/*
 * Implements Function0, and each invoke picks one of three CommonParamsHelper lookups by the
 * classId fixed at construction, so one class serves several suppliers. Cookies come from
 * userInfoProvider, the user agent from userAgentProvider, and query parameters from
 * getQueryParams. The helper is queried again on every call and nothing is cached here.
 */
package com.yandex.smartcamera.multiplatform.history.di;

import com.yandex.smartcam.util.CommonParamsHelper;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class HistoryNetworkModuleCompanionFunction implements Function0 {
    public final int classId;
    public final CommonParamsHelper helper;

    public HistoryNetworkModuleCompanionFunction(CommonParamsHelper commonParamsHelper, int i) {
        this.classId = i;
        this.helper = commonParamsHelper;
    }

    @Override
    public final Object invoke() {
        CommonParamsHelper commonParamsHelper = this.helper;
        switch (this.classId) {
            case 0:
                String cookies = commonParamsHelper.userInfoProvider.getCookies();
                // Null, empty or whitespace-only cookies become null, so callers get either a
                // non-blank string or null; for example, "  " returns null. Cases 1 and 4 apply
                // the same rule.
                if (cookies == null || StringsKt.isBlank(cookies)) {
                    return null;
                }
                return cookies;
            case 1:
                String cookies2 = commonParamsHelper.userInfoProvider.getCookies();
                if (cookies2 == null || StringsKt.isBlank(cookies2)) {
                    return null;
                }
                return cookies2;
            case 2:
                return commonParamsHelper.userAgentProvider.getUserAgent();
            case 3:
                return commonParamsHelper.getQueryParams();
            case 4:
                String cookies3 = commonParamsHelper.userInfoProvider.getCookies();
                if (cookies3 == null || StringsKt.isBlank(cookies3)) {
                    return null;
                }
                return cookies3;
            case 5:
                return commonParamsHelper.userAgentProvider.getUserAgent();
            case 6:
                return commonParamsHelper.getQueryParams();
            case 7:
                return commonParamsHelper.userAgentProvider.getUserAgent();
            // Any classId outside 0–7, such as 8 or a negative value, falls through to query
            // parameters, as cases 3 and 6 do.
            default:
                return commonParamsHelper.getQueryParams();
        }
    }
}
