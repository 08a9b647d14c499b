package ru.yandex.mt.translate.realtime.ocr.impl;

import okhttp3.Headers;

import ru.yandex.mt.logger.UnifiedLogger;
import ru.yandex.mt.translate.realtime.ocr.base.RealtimeOcrLogger;
import ru.yandex.mt.translate.realtime.ocr.base.camera.CameraLiteLogger;

/**
 * Serves both realtime and lite camera logging; the constructor's type picks the location.
 */
public final class RealtimeOcrLoggerImpl extends Headers.Companion
        implements RealtimeOcrLogger, CameraLiteLogger {

    /**
     * Already scoped to a default location, so callers of getLogger need not set one.
     */
    public final UnifiedLogger logger;

    // type 1 selects the lite camera location, any other value the full realtime one
    public RealtimeOcrLoggerImpl(UnifiedLogger logger, int type) {
        super();
        this.logger = type == 1
                ? logger.withDefaultLocation("realtime_lite")
                : logger.withDefaultLocation("realtime");
    }

    @Override
    public UnifiedLogger getLogger() {
        return logger;
    }
}
