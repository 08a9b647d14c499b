/*
 * Static accessors that fetch reporting helpers from the application component held by MainRoot,
 * exposing the turbo app reporter only when that feature is on.
 */
package com.yandex.browser.report;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.report.reporter.NativeReportHelper;
import com.yandex.browser.report.reporter.TurboAppReporter;
import com.yandex.browser.root.MainRoot;
import com.yandex.report.ReportManager;
import com.yandex.yatagan.Optional;

public final class YandexBrowserNativeReportManager extends ReportManager {

    public static NativeReportHelper getNativeReportHelper() {
        Yatagan$YazekaAppMainApplicationComponent component = (Yatagan$YazekaAppMainApplicationComponent) MainRoot.INSTANCE.getComponent();
        return component.getNativeReportHelper();
    }

    public static Optional getTurboAppReporter() {
        Yatagan$YazekaAppMainApplicationComponent component = (Yatagan$YazekaAppMainApplicationComponent) MainRoot.INSTANCE.getComponent();
        // When the turbo apps flag is off, callers get Optional.Empty and the reporter is never
        // requested from the component.
        if (component.mFeaturesTURBO_APPS_isEnabled) {
            TurboAppReporter reporter = component.cacheTurboAppReporter();
            return new Optional(reporter);
        } else {
            return Optional.Empty;
        }
    }
}
