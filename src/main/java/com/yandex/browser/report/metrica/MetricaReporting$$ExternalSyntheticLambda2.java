/*
 * Runnable that forwards a parameter map to AppMetrica. The stored class id chooses the call: 0
 * reports the map as an AppsFlyer external attribution through ExternalAttributions, and any other
 * value sends it as the "accessibility_info" statbox event through AppMetricaYandex.
 */
package com.yandex.browser.report.metrica;

import io.appmetrica.analytics.AppMetrica;
import io.appmetrica.analytics.AppMetricaYandex;
import io.appmetrica.analytics.ExternalAttributions;

import java.util.Map;

public final /* synthetic */ class MetricaReporting$$ExternalSyntheticLambda2 implements Runnable {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Map f$1;
    public final /* synthetic */ MetricaReporting f$0;

    public /* synthetic */ MetricaReporting$$ExternalSyntheticLambda2(MetricaReporting metricaReporting, Map map, int i) {
        this.$r8$classId = i;
        this.f$0 = metricaReporting;
        this.f$1 = map;
    }

    @Override
    public final void run() {
        Map eventParameters = this.f$1;
        switch (this.$r8$classId) {
            case 0:
                AppMetrica.reportExternalAttribution(ExternalAttributions.appsflyer(eventParameters));
                return;
            default:
                AppMetricaYandex.reportStatboxEvent("accessibility_info", eventParameters);
                return;
        }
    }
}
