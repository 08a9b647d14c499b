/*
 * Forwards each analytics event to the "metrica_only" reporter, passing the event name and the
 * JSON payload turned into text by String.valueOf.
 */
package com.yandex.browser.flexntp.analytics;

import com.yandex.feedsdk.analytics.AnalyticsTransport;
import com.yandex.report.ReportManager;

import kotlinx.serialization.json.JsonObject;

public final class AppMetricaAnalyticsTransport implements AnalyticsTransport {
    @Override // com.yandex.feedsdk.analytics.AnalyticsTransport
    public final void reportEvent(String str, JsonObject jsonObject) {
        ReportManager.getReporter("metrica_only").logEvent(str, String.valueOf(jsonObject));
    }
}
