/*
 * Fills a realtime error report with details of a slow page load. accept takes an RTErrorDelegate,
 * sets its url and writes the captured values into its additional info. The numeric preload state
 * and connection type codes are turned into readable names before they are stored.
 */
package com.yandex.browser.report;

import androidx.core.util.Consumer;

import com.yandex.browser.report.realtime.RTErrorDelegate;

import com.yandex.browser.report.realtime.RTAdditionalInfo;

public final class LongLoadReportConsumer implements Consumer {
    public final String url;
    public final boolean processAlive;
    public final int progress;
    public final long freezeTime;
    public final int preloadState;
    public final int connectionType;
    public final String operatorName;
    public final boolean storeCacheOnSd;

    /**
     * Every value is captured here in final fields, so one instance writes the same data each time
     * accept runs.
     */
    public LongLoadReportConsumer(String link, boolean processAlive, int progressPercents, long freezeTime,
                                  int preloadState, int connectionType, String operatorName,
                                  boolean storeLoadCacheOnSDCard) {
        this.url = link;
        this.processAlive = processAlive;
        this.progress = progressPercents;
        this.freezeTime = freezeTime;
        this.preloadState = preloadState;
        this.connectionType = connectionType;
        this.operatorName = operatorName;
        this.storeCacheOnSd = storeLoadCacheOnSDCard;
    }

    @Override
    public void accept(Object objErrorDelegate) {
        // The argument must be an RTErrorDelegate; any other object makes the cast fail.
        RTErrorDelegate nodeDelegate = (RTErrorDelegate) objErrorDelegate;
        nodeDelegate.url = this.url;
        RTAdditionalInfo nodeAdditional = nodeDelegate.additional;
        nodeAdditional.put("process_alive", this.processAlive);
        // Unlike the boolean puts, the numeric puts take the value first and the key second.
        nodeAdditional.put(this.progress, "progress");
        nodeAdditional.put(this.freezeTime, "freeze_time");
        String preloadStateName;
        switch (this.preloadState) {
            case 0:
                preloadStateName = "none";
                break;
            case 1:
                preloadStateName = "loading";
                break;
            case 2:
                preloadStateName = "loaded";
                break;
            // Codes outside 0 to 2 are stored as an empty name; for example, preloadState 3 writes
            // an empty preload_state.
            default:
                preloadStateName = "";
                break;
        }
        nodeAdditional.put(preloadStateName, 0, "preload_state");
        String connectionTypeName = "";
        // There is no default branch, so codes outside 0 to 7 keep the initial empty string;
        // connectionType 9 is reported as an empty connection_type.
        switch(connectionType) {
            case 0:
                connectionTypeName = "unknown";
                break;
            case 1:
                connectionTypeName = "ethernet";
                break;
            case 2:
                connectionTypeName = "wifi";
                break;
            case 3:
                connectionTypeName = "2g";
                break;
            case 4:
                connectionTypeName = "3g";
                break;
            case 5:
                connectionTypeName = "4g";
                break;
            case 6:
                connectionTypeName = "none";
                break;
            case 7:
                connectionTypeName = "bluetooth";
                break;
        }
        nodeAdditional.put(connectionTypeName, 0, "connection_type");
        // operatorName is passed on as given, with no null check.
        nodeAdditional.put(this.operatorName, 0, "operator_name");
        nodeAdditional.put("store_cache_on_sd", this.storeCacheOnSd);
    }
}
