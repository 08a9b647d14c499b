/*
 * Builds the AppMetrica config builder from an API key and two flags. Session timeout is 10, crash
 * reporting, ANR monitoring and location tracking are on, and native crash reporting is off.
 */
package com.yandex.browser.report.metrica.initialization;

import androidx.annotation.NonNull;

import io.appmetrica.analytics.AppMetricaYandexConfig;

public final class InitializationDataInternal {

    @NonNull
    public final AppMetricaYandexConfig.Builder mBuilder;

    public InitializationDataInternal(
            @NonNull MetricaConfigBuilderFactory metricaConfigBuilderFactory,
            @NonNull String apiKey,
            boolean dataSendingEnabled,
            boolean logsEnabled) {
        AppMetricaYandexConfig.Builder builderNewBuilder = AppMetricaYandexConfig.newBuilder(apiKey);
        builderNewBuilder.withSessionTimeout(10);
        builderNewBuilder.withDataSendingEnabled(dataSendingEnabled);
        builderNewBuilder.withCrashReporting(true);
        builderNewBuilder.withNativeCrashReporting(false);
        builderNewBuilder.withAnrMonitoring(true);
        builderNewBuilder.withLocationTracking(true);
        // Library logging is switched on only when logsEnabled is true; dataSendingEnabled is
        // passed through as given.
        if (logsEnabled) {
            builderNewBuilder.withLogs();
        }
        // Kept unbuilt; initializeMetrica calls build() on it when it initializes AppMetrica.
        this.mBuilder = builderNewBuilder;
    }
}
