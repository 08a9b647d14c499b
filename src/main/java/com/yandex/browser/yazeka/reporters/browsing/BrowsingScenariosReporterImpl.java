/*
 * Sends a "browsing popup" event to the "main" reporter. It maps the numeric popup item to an
 * action name and attaches the URL after cleaning it for logging with the incognito flag.
 */
package com.yandex.browser.yazeka.reporters.browsing;

import com.yandex.browser.base.utils.UrlUtils;
import com.yandex.report.ReportManager;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BrowsingScenariosReporterImpl {
    public static void logBrowsingPopupItemClick(int item, String url, boolean isIncognito) {
        String logUrl = UrlUtils.cleanUrlForLogging(url, isIncognito);
        // LinkedHashMap keeps insertion order, so the params reach the reporter as screen, url,
        // action.
        Map params = new LinkedHashMap();
        params.put("screen", "browsing");
        params.put("url", logUrl);
        
        String actionValue;
        // Items 1 to 6 map to action names; for example, item 4 logs action "translate". Any other
        // value hits `throw null`, which throws a NullPointerException before logEvent runs, so no
        // event is sent.
        switch (item) {
            case 1:
                actionValue = "show";
                break;
            case 2:
                actionValue = "copy";
                break;
            case 3:
                actionValue = "share";
                break;
            case 4:
                actionValue = "translate";
                break;
            case 5:
                actionValue = "find";
                break;
            case 6:
                actionValue = "print";
                break;
            default:
                throw null;
        }
        
        params.put("action", actionValue);
        ReportManager.getReporter("main").logEvent("browsing popup", params);
    }
}
