/*
 * Logs home screen shortcut creation to the "main" reporter as "homescreen icon". The parameters
 * are built by createParametersMap, which turns the caller's integer source code into a text label
 * and returns a read-only map.
 */
package com.yandex.browser.report.reporter;

import coil.request.CachePolicy$EnumUnboxingLocalUtility;

import com.yandex.browser.report.YandexBrowserReportManager;
import com.yandex.browser.report.experimentswrapper.ExperimentsWrapper;
import com.yandex.report.ReportManager;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ShortcutReporter {
    public static void reportShortcutCreated(int source) {
        ExperimentsWrapper sExperimentsWrapper = YandexBrowserReportManager.sExperimentsWrapper;
        // The action is always "created"; only the source label depends on the caller.
        ReportManager.getReporter("main").logEvent("homescreen icon", (Map) createParametersMap(source, "created"));
    }

    public static Map<String, String> createParametersMap(int source, String action) {
        HashMap<String, String> params = CachePolicy$EnumUnboxingLocalUtility.m("action", action);
        String sourceStr;
        // Several codes share a label: 6, 7 and 8 all become passman. Any code that is not listed,
        // such as 0 or 14, becomes unknown.
        switch (source) {
            case 4:
                sourceStr = "menu";
                break;
            case 11:
                sourceStr = "auto_turboapp";
                break;
            case 12:
                sourceStr = "search_shortcut";
                break;
            case 3:
                sourceStr = "alice";
                break;
            case 5:
                sourceStr = "topsites";
                break;
            case 6:
            case 7:
            case 8:
                sourceStr = "passman";
                break;
            case 13:
                sourceStr = "shortcut_activity";
                break;
            case 10:
                sourceStr = "a2hs";
                break;
            case 9:
                sourceStr = "loyalty_cards";
                break;
            default:
                sourceStr = "unknown";
        }
        params.put("source", sourceStr);
        // Callers get a read-only view, so a put on the result throws
        // UnsupportedOperationException.
        return Collections.unmodifiableMap(params);
    }
}
