/*
 * Sends one "inside answer" event with ten caller-supplied fields plus a fixed query_reason, all
 * converted to strings.
 */
package com.yandex.browser.report.reporter;

import com.yandex.browser.report.YandexBrowserReportManager;
import com.yandex.browser.report.experimentswrapper.ExperimentsWrapper;
import com.yandex.report.ReportManager;

import java.util.HashMap;

public final class InsideReporter {
    public static void reportInsideAnswer(String reqId, int status, String type, boolean validation, String testId, String url, String requestUrl, String teaserTitle, String omniboxTitle, int commentsCount) {
        String statusValue;
        HashMap hashMap = new HashMap();
        // Nulls get per-field defaults: req_id and test_id become empty and type becomes "{}". The
        // url, request url and both titles go through String.valueOf, so a null becomes the text
        // "null".
        hashMap.put("req_id", reqId == null ? "" : reqId);
        // A non-positive status is reported as "unknown"; for example, 0 gives "unknown" and 200
        // gives "200".
        if (status > 0) {
            statusValue = String.valueOf(status);
        } else {
            statusValue = "unknown";
        }
        hashMap.put("status", statusValue);
        hashMap.put("type", type == null ? "{}" : type);
        hashMap.put("validation", String.valueOf(validation));
        hashMap.put("test_id", testId == null ? "" : testId);
        hashMap.put("url", String.valueOf(url));
        hashMap.put("request url", String.valueOf(requestUrl));
        hashMap.put("teaser_title", String.valueOf(teaserTitle));
        hashMap.put("omnibox_title", String.valueOf(omniboxTitle));
        hashMap.put("comments_count", String.valueOf(commentsCount));
        hashMap.put("query_reason", "FetchWebsiteRatingWhenMenuOpeningStarted");
        ExperimentsWrapper experimentsWrapper = YandexBrowserReportManager.sExperimentsWrapper;
        ReportManager.getReporter("main").logEvent("inside answer", hashMap);
    }
}
