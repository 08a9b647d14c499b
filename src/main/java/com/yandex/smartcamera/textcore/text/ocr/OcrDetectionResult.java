/*
 * Pairs the recognized text entities and a camera-move hint with the regions and image size, which
 * go to the base detection result together with fixed remaining arguments.
 */
package com.yandex.smartcamera.textcore.text.ocr;

import com.yandex.smartcam.detection.DetectionResult;

import java.util.List;

public final class OcrDetectionResult extends DetectionResult {
    public final int cameraMoveHint;
    public final List entities;

    public OcrDetectionResult(List entities, List regions, int imageWidth, int imageHeight, int cameraMoveHint) {
        super(regions, imageWidth, imageHeight, 1.0F, null, 0, null, null, 224);
        this.entities = entities;
        this.cameraMoveHint = cameraMoveHint;
    }
}
