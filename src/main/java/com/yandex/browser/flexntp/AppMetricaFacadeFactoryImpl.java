/*
 * Builds an AppMetrica reporter config for the given API key, turning logging on only when
 * logsEnabled is set. It activates a reporter with that config, then fetches the reporter
 * registered under the same key and wraps it in an AppMetricaFacadeImpl with class id 0.
 */
package com.yandex.browser.flexntp;

import android.app.Application;
import android.content.Context;

import com.yandex.feedsdk.internal.analytics.appmetrica.AppMetricaFacadeFactory;

import io.appmetrica.analytics.AppMetricaYandex;
import io.appmetrica.analytics.ReporterYandexConfig;
import io.appmetrica.analytics.impl.Ok;

public final class AppMetricaFacadeFactoryImpl implements AppMetricaFacadeFactory {
    @Override
    public final AppMetricaFacadeImpl make(Application application, String apiKey, boolean logsEnabled) {
        ReporterYandexConfig.Builder reporterYandexConfigBuilder = new ReporterYandexConfig.Builder(apiKey);

        if (logsEnabled) {
            reporterYandexConfigBuilder.withLogs();
        }

        ReporterYandexConfig reporterYandexConfig = reporterYandexConfigBuilder.build();

        Context context = application.getApplicationContext();
        // Activation comes before getReporter so that the reporter fetched below for the same key
        // carries the config built above.
        AppMetricaYandex.activateReporter(context, reporterYandexConfig);

        return new AppMetricaFacadeImpl((Ok) AppMetricaYandex.getReporter(application.getApplicationContext(), apiKey), 0);
    }
}
