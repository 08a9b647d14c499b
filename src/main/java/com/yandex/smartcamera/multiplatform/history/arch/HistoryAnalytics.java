package com.yandex.smartcamera.multiplatform.history.arch;

import com.yandex.smartcam.tracking.ResetReason$EnumUnboxingLocalUtility;
import com.yandex.smartcamera.multiplatform.analytics.Analytics;
import com.yandex.smartcamera.multiplatform.history.repository.dto.HistoryItemDto;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds event parameter maps and sends them through analytics.baseReporter. All three events end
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

    public void reportClearResult(int result) {
        long currentTimeMillis = System.currentTimeMillis();
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("result", ResetReason$EnumUnboxingLocalUtility.getStr$2(result));
        if (!linkedHashMap.containsKey("timestamp")) {
            linkedHashMap.put("timestamp", String.valueOf(currentTimeMillis));
        }
        Analytics analytics = this.analytics;
        String str = "IMAGE_SEARCH_SMART_HISTORY_CLEAR_RESULT";
        analytics.baseReporter.reportEvent(str, linkedHashMap);
    }

    public void reportItemRemoveResult(HistoryItemDto historyItemDto, int result) {
        long currentTimeMillis = System.currentTimeMillis();
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // historyItemDto must not be null. Its four fields are copied unchanged, before "result"
        // and "timestamp".
        linkedHashMap.put("historyCbirId", historyItemDto.getCbirId());
        linkedHashMap.put("historyMode", historyItemDto.getCameraMode());
        linkedHashMap.put("historyTimestamp", historyItemDto.getTimestamp());
        linkedHashMap.put("historySessionId", historyItemDto.getSessionId());
        linkedHashMap.put("result", ResetReason$EnumUnboxingLocalUtility.getStr$2(result));
        if (!linkedHashMap.containsKey("timestamp")) {
            linkedHashMap.put("timestamp", String.valueOf(currentTimeMillis));
        }
        Analytics analytics = this.analytics;
        String str = "IMAGE_SEARCH_SMART_HISTORY_ITEM_REMOVE_RESULT";
        analytics.baseReporter.reportEvent(str, linkedHashMap);
    }
}
