/*
 * Builds an analytics facade for one API key. It configures a reporter, with logging only on
 * request, activates it on the application context, then looks the reporter up again by the same
 * key and wraps it.
 */
package com.yandex.browser.lib.slidepanel.details.flex;

import android.app.Application;

import com.yandex.browser.flexntp.AppMetricaFacadeImpl;
import com.yandex.feedsdk.internal.analytics.appmetrica.AppMetricaFacadeFactory;

import io.appmetrica.analytics.AppMetricaYandex;
import io.appmetrica.analytics.ReporterYandexConfig;
import io.appmetrica.analytics.impl.Ok;

public final class AppMetricaFacadeFactoryImpl implements AppMetricaFacadeFactory {

    @Override
    public final AppMetricaFacadeImpl make(Application application, String apiKey, boolean logs) {
        ReporterYandexConfig.Builder reporterYandexConfigBuilder = new ReporterYandexConfig.Builder(apiKey);

        // Logging is switched on only when asked for. Otherwise the builder keeps its default.
        if (logs) {
            reporterYandexConfigBuilder.withLogs();
        }

        ReporterYandexConfig reporterYandexConfig = reporterYandexConfigBuilder.build();

        // Activation comes first so that the reporter looked up next by the same key is set up
        // with this config. Both calls use the application context rather than the Application
        // object itself.
        AppMetricaYandex.activateReporter(application.getApplicationContext(), reporterYandexConfig);
        Ok reporter = (Ok) AppMetricaYandex.getReporter(application.getApplicationContext(), apiKey);
        return new AppMetricaFacadeImpl(reporter, 1);
    }
}
