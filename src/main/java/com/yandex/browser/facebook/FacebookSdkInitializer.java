/*
 * Initializes the Facebook SDK for the given application when init() is called, and turns on
 * automatic app-event logging. Any exception is caught and logged to the "main" reporter, so a
 * failed initialization never reaches the caller.
 */
package com.yandex.browser.facebook;

import android.app.Application;

import com.facebook.FacebookSdk;
import com.yandex.browser.report.YandexBrowserReportManager;
import com.yandex.browser.report.experimentswrapper.ExperimentsWrapper;
import com.yandex.report.ReportManager;

public final class FacebookSdkInitializer {

    public final Application application;

    public FacebookSdkInitializer(Application application) {
        this.application = application;
    }

    public void init() {
        try {
            // Only sdkInitialize runs under the FacebookSdk class lock. If it throws, auto-logging
            // stays off and isFullyInitialized is not set to true.
            synchronized (FacebookSdk.class) {
                FacebookSdk.sdkInitialize(application);
            }
            FacebookSdk.setAutoLogAppEventsEnabled();
            FacebookSdk.isFullyInitialized = true;
        } catch (Exception e) {
            ExperimentsWrapper experimentsWrapper = YandexBrowserReportManager.sExperimentsWrapper;
            ReportManager.getReporter("main").logError("facebook sdk init failed", e);
        }
    }
}
