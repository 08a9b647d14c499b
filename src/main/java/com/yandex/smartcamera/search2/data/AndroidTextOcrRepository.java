/*
 * A separate AndroidOcrRepository subtype whose constructor passes all five arguments straight to
 * the parent and adds nothing else.
 */
package com.yandex.smartcamera.search2.data;

import com.yandex.smartcam.analytics.HistogramRecorder;
import com.yandex.smartcam.detection.ScaleImageByLargestSideTask;

import io.noties.markwon.MarkwonVisitorImpl;

public final class AndroidTextOcrRepository extends AndroidOcrRepository {
    public AndroidTextOcrRepository(MarkwonVisitorImpl workerScope, ScaleImageByLargestSideTask scaleTask, int scaledSite, HistogramRecorder histogramRecorder, String appVersion) {
        super(workerScope, scaleTask, scaledSite, histogramRecorder, appVersion);
    }
}
