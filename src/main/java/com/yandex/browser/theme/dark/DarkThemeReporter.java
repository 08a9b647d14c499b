/*
 * Sends an analytics event on the "main" reporter when the dark theme state changes, with the
 * system mode, the app's mode and a caller-given source. The constructor caches the system
 * night-mode flag and registers a kind-0 DarkThemeReporterCallbacks on the application. On each
 * configuration change those callbacks refresh mSystemDarkThemeEnabled and call
 * reportThemeStateChanged with source "system". Other callers pass their own source.
 */
package com.yandex.browser.theme.dark;

import android.app.Application;

import com.yandex.browser.report.YandexBrowserReportManager;
import com.yandex.browser.report.experimentswrapper.ExperimentsWrapper;
import com.yandex.browser.sync.ReportEventBuilder;
import com.yandex.report.AbstractReporter;
import com.yandex.report.ReportManager;

import ru.yandex.mt.collections.Lists;

public final class DarkThemeReporter {

    public final Application mApplication;
    /**
     * Last seen system flag from Lists.inNightMode. Only the constructor and the kind-0 callbacks
     * write it, so the event's "system" parameter follows the latest configuration change.
     */
    public boolean mSystemDarkThemeEnabled;

    public DarkThemeReporter(
            DarkThemePreferences delegate,
            Application application
    ) {
        mApplication = application;
        mSystemDarkThemeEnabled = Lists.inNightMode(application);

        application.registerComponentCallbacks(new DarkThemeReporterCallbacks(
                this, delegate
        ));
    }

    public final void reportThemeStateChanged(int state, String source) {
        ExperimentsWrapper experimentsWrapper = YandexBrowserReportManager.sExperimentsWrapper;
        AbstractReporter reporter = ReportManager.getReporter("main");
        ReportEventBuilder reportEventBuilder = new ReportEventBuilder(reporter, "dark theme state changed");
        reportEventBuilder.addParameter("system", mSystemDarkThemeEnabled ? "dark" : "light");

        String application;
        // Maps the stored state to a label: 1 gives "dark" and 2 gives "follow_system". Any other
        // value, such as 0 or an unknown number, falls through to "light".
        switch (state) {
            case 1:
                application = "dark";
                break;
            case 2:
                application = "follow_system";
                break;
            default:
                application = "light";
                break;
        }

        reportEventBuilder.addParameter("application", application);
        reportEventBuilder.addParameter("source", source);
        reportEventBuilder.send();

    }
}
