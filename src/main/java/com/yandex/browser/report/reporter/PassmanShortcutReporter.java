/*
 * Logs one "passman homescreen icon" event to the "main" reporter, carrying the given
 * shortcut-creation result string under the key "result" and no other parameters; nothing is kept
 * between calls.
 */
package com.yandex.browser.report.reporter;

import coil.request.CachePolicy$EnumUnboxingLocalUtility;

import com.yandex.browser.report.YandexBrowserReportManager;
import com.yandex.browser.report.experimentswrapper.ExperimentsWrapper;
import com.yandex.report.ReportManager;

import java.util.HashMap;

public final class PassmanShortcutReporter {
    public static void reportShortcutCreateResult(String result) {
        HashMap bundle = CachePolicy$EnumUnboxingLocalUtility.m("result", result);
        ExperimentsWrapper experiments = YandexBrowserReportManager.sExperimentsWrapper;
        ReportManager.getReporter("main").logEvent("passman homescreen icon", bundle);
    }
}
