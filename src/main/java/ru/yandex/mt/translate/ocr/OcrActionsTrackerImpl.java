/*
 * Holds the UnifiedLogger that OCR user actions are tracked through; it has no other state or
 * behaviour.
 */
package ru.yandex.mt.translate.ocr;

import ru.yandex.mt.logger.UnifiedLogger;

public final class OcrActionsTrackerImpl {
    public final UnifiedLogger unifiedLogger;

    public OcrActionsTrackerImpl(UnifiedLogger unifiedLogger) {
        this.unifiedLogger = unifiedLogger;
    }
}
