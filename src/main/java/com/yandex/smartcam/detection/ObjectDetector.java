/*
 * Contract for a detector that turns a wrapped image into a DetectionResult, may throw
 * JSONException, and can be reset.
 */
package com.yandex.smartcam.detection;

import com.yandex.smartcam.imageutils.WrappedImage;

import org.json.JSONException;

public interface ObjectDetector {
    DetectionResult detect(WrappedImage wrappedImage) throws JSONException;

    void reset();
}
