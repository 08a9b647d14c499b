/*
 * Turns history-screen actions into "main" reporter events: bulk deletions with their period,
 * action and screen, and site openings bucketed by how long ago the visit was. reportDeletePeriod
 * maps integer codes to labels through ZoomStateImpl$$ExternalSyntheticOutline0.ordinal and
 * abandons the event if either code is unrecognized.
 */
package com.yandex.browser.report.reporter;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

import com.yandex.report.ReportBundle;
import com.yandex.report.ReportManager;

import yads.bl0$$ExternalSyntheticLambda0;

public final class HistoryReporter {
    public static void reportDeletePeriod(int period, int action, boolean isSearchesScreen) {
        String periodName;
        String periodConstant;
        String actionName;
        ReportBundle reportBundle = new ReportBundle();
        // Ordinals 0 to 5 pick the period label; ordinals 3 and 5 both report "all", so those two
        // periods cannot be told apart in the event.
        switch (ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(period)) {
            case 0:
                periodName = "last hour";
                break;
            case 1:
                periodName = "today";
                break;
            case 2:
                periodName = "yesterday";
                break;
            case 3:
                periodName = "all";
                break;
            case 4:
                periodName = "all searches";
                break;
            case 5:
                periodName = "all";
                break;
            // For an unrecognized period, the raw code is named (1 to 6 map to constant names,
            // anything else to "null") and passed to bl0$$ExternalSyntheticLambda0.m$1, and
            // nothing is logged.
            default:
                switch (period) {
                    case 1:
                        periodConstant = "LAST_HOUR";
                        break;
                    case 2:
                        periodConstant = "TODAY";
                        break;
                    case 3:
                        periodConstant = "YESTERDAY";
                        break;
                    case 4:
                        periodConstant = "ALL";
                        break;
                    case 5:
                        periodConstant = "SEARCHES";
                        break;
                    case 6:
                        periodConstant = "ALL_WITH_NO_SEARCHES";
                        break;
                    default:
                        periodConstant = "null";
                        break;
                }
                bl0$$ExternalSyntheticLambda0.m$1("Unknown period: ".concat(periodConstant));
                return;
        }
        reportBundle.put("period", periodName);
        switch (ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(action)) {
            case 0:
                actionName = "click";
                break;
            case 1:
                actionName = "delete locally";
                break;
            case 2:
                actionName = "delete everywhere";
                break;
            case 3:
                actionName = "cancel";
                break;
            // An unrecognized action also drops the whole event, including the period already put
            // into the bundle.
            default:
                String actionConstant = action != 1 ? action != 2 ? action != 3 ? action != 4 ? "null" : "CANCEL" : "DELETE_EVERYWHERE" : "DELETE_LOCALLY" : "CLICK";
                bl0$$ExternalSyntheticLambda0.m$1("Unknown action: ".concat(actionConstant));
                return;
        }
        reportBundle.put("action", actionName);
        reportBundle.put("screen", isSearchesScreen ? "searches" : "navigates");
        ReportManager.getReporter("main").logEvent("history delete", reportBundle);
    }

    public static void reportSiteOpenedFromHistory(long visitTime) {
        String age;
        // The bucket bounds are in milliseconds: 12 hours, 24 hours, 2 days, 3 days and 7 days.
        // Example: a visit 30 hours ago gives 108000000, which is past 86400000 but under
        // 172800000, so the bucket is "24 hours - 2 days". A visitTime in the future gives a
        // negative elapsed value and lands in "less than 12 hours".
        long elapsed = System.currentTimeMillis() - visitTime;
        if (elapsed < 43200000) {
            age = "less than 12 hours";
        } else if (elapsed < 86400000) {
            age = "12 - 24 hours";
        } else if (elapsed < 172800000) {
            age = "24 hours - 2 days";
        } else if (elapsed < 259200000) {
            age = "2 - 3 days";
        } else {
            age = elapsed < 604800000 ? "3 - 7 days" : "more than 7 days";
        }
        ReportManager.getReporter("main").logEvent("history site opened", "history site age", age);
    }
}
