/*
 * Sends realtime "browser" service errors for a page that answered with HTTP 500 or whose tab
 * renderer crashed, and skips empty URLs. The URL goes to a ReportFieldConsumer as additional
 * info, with no error level.
 */
package com.yandex.browser.report.realtime;

import android.text.TextUtils;

import com.yandex.browser.BuildConfig;
import com.yandex.browser.morda.ads.ReportFieldConsumer;

public final class ImportantUrlReporterBridge {
    public static void reportInternalServerError(String url) {
        if (!TextUtils.isEmpty(url)) {
            BuildConfig.get();
            // The same string serves as both source and message, as in the renderer-crash report
            // below.
            RedirLogReporter.logServiceError("browser", "response_code_500", "response_code_500", null, new ReportFieldConsumer(url, 4));
        }
    }

    public static void reportRendererCrash(String pageUrl) {
        if (!TextUtils.isEmpty(pageUrl)) {
            BuildConfig.get();
            RedirLogReporter.logServiceError("browser", "tab_renderer_crash", "tab_renderer_crash", null, new ReportFieldConsumer(pageUrl, 3));
        }
    }
}
