/*
 * Runnable that sends a named event with a parameter map to AppMetrica. The stored class id
 * chooses the API: 0 calls AppMetrica.reportEvent, and any other value sends a diagnostic event
 * through AppMetricaYandex.
 */
package com.yandex.browser.report.metrica;

import io.appmetrica.analytics.AppMetrica;
import io.appmetrica.analytics.AppMetricaYandex;

import java.util.Map;

public final /* synthetic */ class MetricaReporting$$ExternalSyntheticLambda0 implements Runnable {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ String f$1;
    public final /* synthetic */ Map f$2;
    public final /* synthetic */ MetricaReporting f$0;

    public /* synthetic */ MetricaReporting$$ExternalSyntheticLambda0(MetricaReporting metricaReporting, String str, Map map, int i) {
        this.$r8$classId = i;
        this.f$0 = metricaReporting;
        this.f$1 = str;
        this.f$2 = map;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String str = this.f$1;
        Map map = this.f$2;
        // Any id other than 0 falls to the diagnostic branch.
        switch (this.$r8$classId) {
            case 0:
                AppMetrica.reportEvent(str, map);
                return;
            default:
                AppMetricaYandex.reportDiagnosticEvent(str, map);
                return;
        }
    }
}
