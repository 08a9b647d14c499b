/*
 * Contract for loading text detection results for an image into a result view controller, with
 * abort, share data and an empty-selection hook; loadPreview does nothing by default.
 */
package com.yandex.smartcamera.textcore;

import com.yandex.smartcamera.textcore.view.TextCoreResultViewController;

import yads.AnalyticsEvent2;

public interface TextCoreDetectionResultLoader {
    void abort();

    AnalyticsEvent2 getShareData();

    boolean load(Object inputImage, TextCoreResultViewController detectionResultViewController);

    void onEmptySelection();
    default void loadPreview() {}
}
