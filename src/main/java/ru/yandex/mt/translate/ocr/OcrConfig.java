/*
 * Immutable OCR feature settings; one flag turns the new OCR flow on or off.
 */
package ru.yandex.mt.translate.ocr;

public final class OcrConfig {
    public final boolean isOcrNewFlowEnabled;

    public OcrConfig(boolean isOcrNewFlowEnabled) {
        this.isOcrNewFlowEnabled = isOcrNewFlowEnabled;
    }
}
