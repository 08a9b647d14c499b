package ru.yandex.mt.translate.realtime.ocr.base.camera;

/**
 * Declares no methods; RealtimeOcrLoggerImpl implements it alongside RealtimeOcrLogger.
 */
public interface CameraLiteLogger {

}
