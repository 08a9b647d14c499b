/*
 * Receives per-frame recognizer callbacks: each gets the frame index and its
 * ImageRecognizerConfig, plus either the failure or the result data.
 */
package ru.yandex.mt.image_recognizer;

public interface ImageRecognizerListener {

    void onImageRecognizerError(int frameIndex, ImageRecognizerConfig config, Throwable exception);

    void onImageRecognizerResult(int frameIndex, ImageRecognizerConfig config, ImageRecognizerResult.Data data);

    void onImageDetectionResult(int frameIndex, ImageRecognizerConfig config, ImageRecognizerResult.Data data);
}
