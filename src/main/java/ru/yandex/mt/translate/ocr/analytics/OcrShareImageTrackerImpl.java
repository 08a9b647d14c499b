package ru.yandex.mt.translate.ocr.analytics;

import ru.yandex.mt.logger.UnifiedLogger;

/** The share-image tracker the DI builds for the OCR share controller; callers only hold it. */
public final class OcrShareImageTrackerImpl {
    public final UnifiedLogger unifiedLogger;

    public OcrShareImageTrackerImpl(UnifiedLogger unifiedLogger) {
        this.unifiedLogger = unifiedLogger;
    }
}
