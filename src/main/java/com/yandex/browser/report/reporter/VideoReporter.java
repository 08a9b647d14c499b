/*
 * Holds video reporting state and logs video download button presses to the "main" reporter.
 * reportVideoDownload is static and needs no instance: it puts the method and both URLs into the
 * parameters, replacing each URL with "incognito" for incognito tabs.
 */
package com.yandex.browser.report.reporter;

import java.util.Map;

import coil.request.CachePolicy$EnumUnboxingLocalUtility;

import com.yandex.browser.config.Features;
import com.yandex.browser.report.YandexBrowserReportManager;
import com.yandex.browser.report.experimentswrapper.ExperimentsWrapper;
import com.yandex.report.ReportManager;
import com.yandex.yatagan.Optional;

import java.util.HashMap;

import yads.m33;

public final class VideoReporter {
    public final Optional mAppsFlyerEventReporter;
    public final m33 mPlayPausePairs = new m33(30000000L, 16);
    /**
     * The feature flag is read once, when the instance is constructed, so later flag changes do
     * not reach an existing reporter.
     */
    public final boolean mLogVideoEventEnabled = Features.LOG_VIDEO_EVENT.isEnabled();
    public String mPendingAction;
    public String mPendingExtra;

    public VideoReporter(Optional appsFlyerEventReporter) {
        mAppsFlyerEventReporter = appsFlyerEventReporter;
    }

    public static void reportVideoDownload(String method, String srcUrl, String pageUrl, boolean isIncognitoTab) {
        HashMap<String, String> params = CachePolicy$EnumUnboxingLocalUtility.m("method", method);
        params.put("src url", isIncognitoTab ? "incognito" : srcUrl);
        params.put("page url", isIncognitoTab ? "incognito" : pageUrl);
        ExperimentsWrapper sExperimentsWrapper = YandexBrowserReportManager.sExperimentsWrapper;
        ReportManager.getReporter("main").logEvent("video download button", (Map) params);
    }
}
