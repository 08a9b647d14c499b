/*
 * Groups the search camera mode settings into one immutable object. It holds the online detector
 * parameters, a web view builder, an int strategy for the main point and on/off flags for
 * multimodal, homework redirect, compliments, shutter capture and changeTld.
 */
package com.yandex.smartcamera.search;

import com.yandex.smartcamera.search.detection.online.OnlineDetectorParams;

import yads.WebViewBuilder;

public final class SearchModeConfig {
    public final OnlineDetectorParams onlineDetectorParams;
    public final WebViewBuilder webConfiguration;
    public final boolean multimodalEnabled;
    public final boolean headerInMutlimodalGptEnabled;
    public final boolean multimodalWebNeuroEnabled;
    public final int mainPointHandleStrategy;
    public final boolean homeworkRedirectEnabled;
    public final boolean complimentsEnabled;
    public final boolean alwaysTakePictureByShutter;
    public final boolean changeTld;

    /**
     * Seven of the ten parameters are booleans, several of them adjacent, so two swapped at a call
     * site still compile; match them by position.
     */
    public SearchModeConfig(
            OnlineDetectorParams onlineDetectorParams,
            WebViewBuilder webConfiguration,
            boolean multimodalEnabled,
            boolean headerInGptEnabled,
            boolean multimodalWebNeuroEnabled,
            int mainPointHandleStrategy,
            boolean homeworkRedirectEnabled,
            boolean complimentsEnabled,
            boolean alwaysTakeByShutter,
            boolean changeTld) {
        this.onlineDetectorParams = onlineDetectorParams;
        this.webConfiguration = webConfiguration;
        this.multimodalEnabled = multimodalEnabled;
        // headerInGptEnabled is stored in the field spelled headerInMutlimodalGptEnabled.
        this.headerInMutlimodalGptEnabled = headerInGptEnabled;
        this.multimodalWebNeuroEnabled = multimodalWebNeuroEnabled;
        this.mainPointHandleStrategy = mainPointHandleStrategy;
        this.homeworkRedirectEnabled = homeworkRedirectEnabled;
        this.complimentsEnabled = complimentsEnabled;
        // alwaysTakeByShutter is stored as alwaysTakePictureByShutter.
        this.alwaysTakePictureByShutter = alwaysTakeByShutter;
        this.changeTld = changeTld;
    }
}
