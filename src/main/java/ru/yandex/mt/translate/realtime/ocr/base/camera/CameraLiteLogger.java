package ru.yandex.mt.translate.realtime.ocr.base.camera;

/**
 * The lite camera's logger; RealtimeOcrLoggerImpl implements it alongside RealtimeOcrLogger.
 */
public interface CameraLiteLogger {

    void logRealtimeOcrOpen(int source);
}
