/*
 * Receives detection and dewarping outcomes. Detection callbacks hand back the caller's seq and
 * config, and dewarping callbacks carry the config with either a result provider or an error.
 */
package com.yandex.smartcamera.docscanner.dewarper.base;

public interface ImageDewarperListener {
    void onDetectionResult(int seq, ImageDewarperDetectConfig config, ImageDewarperPoints points);

    void onDetectionError(int seq, ImageDewarperDetectConfig config, Throwable error);

    void onDewarpingResult(ImageDewarperDewarpConfig config, ImageDewarperResultProvider provider);

    void onDewarpingError(ImageDewarperDewarpConfig config, Throwable error);
}
