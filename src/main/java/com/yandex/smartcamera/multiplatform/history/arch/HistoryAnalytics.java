package com.yandex.smartcamera.multiplatform.history.arch;

import com.yandex.smartcamera.multiplatform.analytics.Analytics;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds event parameter maps and sends them through analytics.baseReporter. The event ends
 * with a "timestamp" entry taken when the method starts.
 */
public final class HistoryAnalytics {
    public final Analytics analytics;

    public HistoryAnalytics(Analytics analytics) {
        this.analytics = analytics;
    }

    public void reportAuthStatus(boolean loggedIn) {
        long currentTimeMillis = System.currentTimeMillis();
        // LinkedHashMap keeps insertion order, so the reporter sees "status" first and "timestamp"
        // last.
        Map linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("status", loggedIn ? "logged_in" : "not_logged_in");
        // The map is new and holds only "status", so this check always passes and the timestamp is
        // always added.
        if (!linkedHashMap.containsKey("timestamp")) {
            linkedHashMap.put("timestamp", String.valueOf(currentTimeMillis));
        }
        Analytics analytics = this.analytics;
        String str = "IMAGE_SEARCH_SMART_HISTORY_AUTH_STATUS";
        analytics.baseReporter.reportEvent(str, linkedHashMap);
    }

    // Cut (called by no file, and the result enum's wire strings, ResetReason$EnumUnboxingLocalUtility
    // .getStr$2, are in no file): reportClearResult and reportItemRemoveResult, which sent
    // IMAGE_SEARCH_SMART_HISTORY_CLEAR_RESULT and IMAGE_SEARCH_SMART_HISTORY_ITEM_REMOVE_RESULT.
}
