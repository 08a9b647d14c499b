/*
 * Declares the factory that builds the metrics facade for an application, given an API key and a
 * crash-reporting flag.
 */
package com.yandex.feedsdk.internal.analytics.appmetrica;

import android.app.Application;

import com.yandex.browser.flexntp.AppMetricaFacadeImpl;

public interface AppMetricaFacadeFactory {

    AppMetricaFacadeImpl make(Application app, String metricaApiKey, boolean initCrashesReporting);
}
