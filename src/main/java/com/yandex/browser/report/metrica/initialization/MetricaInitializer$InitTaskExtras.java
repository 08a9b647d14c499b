/*
 * Callback run at the end of every initializeMetrica call; STUB is a shared instance that does
 * nothing.
 */
package com.yandex.browser.report.metrica.initialization;

public interface MetricaInitializer$InitTaskExtras {

    public static final MetricaInitializer$InitTaskExtras$$ExternalSyntheticLambda0 STUB =
            new MetricaInitializer$InitTaskExtras$$ExternalSyntheticLambda0();

    void onInitialized();
}
