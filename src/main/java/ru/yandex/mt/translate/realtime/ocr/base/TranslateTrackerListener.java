/*
 * Receives callbacks when processing starts, yields detection, recognizer, final or empty results,
 * or hits a connection error.
 */
package ru.yandex.mt.translate.realtime.ocr.base;

public interface TranslateTrackerListener {

   void onProcessingStart();

   void onProcessingImageDetectionResult();

   void onProcessingImageRecognizerResult();

   void onProcessingFinalResult();

   void onProcessingEmptyResult();

   void onConnectionError();
}
