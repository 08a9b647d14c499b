package ru.yandex.mt.translate.realtime.ocr.base.widgets;

/**
 * Told when the bottom bar's capture button is tapped.
 */
public interface OcrBottomBarListener {
    void onCaptureOpenClick();
}
