/*
 * Callback that receives detection results as ImageRecognizerResult.Data.
 */
package ru.yandex.mt.image_recognizer;

public interface DetectionCallback {

    void onDetectionResult(ImageRecognizerResult.Data data);
}
