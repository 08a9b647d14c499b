/*
 * Implementation of MetricaInitializer$InitTaskExtras whose onInitialized does nothing, shared as
 * STUB.
 */
package com.yandex.browser.report.metrica.initialization;

public final class MetricaInitializer$InitTaskExtras$$ExternalSyntheticLambda0
        implements MetricaInitializer$InitTaskExtras {

    @Override
    public final void onInitialized() {
        // nothing
    }
}
