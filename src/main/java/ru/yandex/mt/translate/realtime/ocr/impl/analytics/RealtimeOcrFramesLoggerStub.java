/*
 * Exposes one shared instance of an empty frames-logger class.
 */
package ru.yandex.mt.translate.realtime.ocr.impl.analytics;

public final class RealtimeOcrFramesLoggerStub {
    public static final RealtimeOcrFramesLoggerStub INSTANCE = new RealtimeOcrFramesLoggerStub();
}
