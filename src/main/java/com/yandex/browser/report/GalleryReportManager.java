/*
 * Turns UI event codes into named report events and sends them to the "main" reporter. These
 * events cover closing find-in-page, navigating inside it, readability taps and the translation
 * bubble being closed. Each method builds its parameters and logs one event, except
 * logFindInPageNav, which logs nothing for codes it does not map.
 */
package com.yandex.browser.report;

import android.os.SystemClock;
import android.text.TextUtils;

import com.yandex.browser.base.utils.UrlUtils;
import com.yandex.report.AbstractReporter;
import com.yandex.report.ReportBundle;
import com.yandex.report.ReportManager;

import java.util.HashMap;

public final class GalleryReportManager {
    public static void logFindInPageClose(int method, int maxLength) {
        HashMap map = new HashMap();
        String methodName;
        switch (method) {
            // Codes 1 to 8 map to labels; any other code, including 0, is reported as "other".
            case 6:
                methodName = "X";
                break;
            case 3:
                methodName = "tab change";
                break;
            case 4:
                methodName = "url change";
                break;
            case 7:
                methodName = "page reload";
                break;
            case 5:
                methodName = "back";
                break;
            case 8:
                methodName = "keyboard";
                break;
            case 1:
                methodName = "menu";
                break;
            case 2:
                methodName = "omnibox";
                break;
            default:
                methodName = "other";
                break;
        }
        map.put("method", methodName);
        // The maximum length is reported as a decimal string, for example 12 becomes "12".
        map.put("max length", Integer.toString(maxLength));
        AbstractReporter reporter = ReportManager.getReporter("main");
        reporter.logEvent("find in page closed", map);
    }

    public static void logFindInPageNav(int method) {
        String type = null;
        switch (method) {
            case 0:
                type = "arrow up";
                break;
            case 1:
                type = "arrow down";
                break;
            // Code 2 and unknown codes leave type null, so no event is sent; codes 3 and 4 both
            // report "keyboard enter".
            case 2:
            default:
                break;
            case 3:
            case 4:
                type = "keyboard enter";
                break;
        }
        if (type == null) {
            return;
        }
        ReportManager.getReporter("main").logEvent("find in page nav", "type", type);
    }

    public static void logTapEvent(boolean isEnable, boolean isDisjointEvent, String url, int entryPoint, long startTime) {
        String key;
        HashMap map = new HashMap();
        String domain = "null";
        // Host and show time are only added when enabling. show time is uptimeMillis minus
        // startTime, so startTime must come from the same clock. Example: start 10000 and now
        // 12500 give "2500".
        if (isEnable) {
            if (isDisjointEvent) {
                map.put("show time", Long.toString(SystemClock.uptimeMillis() - startTime));
            }
            if (!TextUtils.isEmpty(url)) {
                // The literal "incognito" is reported as is. Other URLs are reduced to their
                // domain, and an empty url or domain reports the string "null".
                domain = "incognito".equals(url) ? "incognito" : UrlUtils.getDomain(url);
                if (TextUtils.isEmpty(domain)) {
                    domain = "null";
                }
            }
            map.put("host", domain);
        }
        switch (entryPoint) {
            case -1:
                key = "ignore";
                break;
            case 0:
                key = "omni button without text";
                break;
            case 1:
                key = "omni button with text";
                break;
            case 2:
                key = "omni text";
                break;
            case 3:
                key = "menu";
                break;
            // An unknown entry point uses an empty string as the key, so the on/off value is still
            // logged under "".
            default:
                key = "";
                break;
        }
        // Example: entryPoint 1 while enabling puts "omni button with text" with value "on".
        map.put(key, isEnable ? "on" : "off");
        AbstractReporter reporter = ReportManager.getReporter("main");
        reporter.logEvent("readability tap", map);
    }

    public static void logTranslationBubbleClosed(boolean isClosedByX) {
        ReportBundle reportBundle = new ReportBundle();
        reportBundle.put("close method", isClosedByX ? "x pressed" : "other");
        ReportManager.getReporter("main").logEvent("phrase translated closed", reportBundle);
    }
}
