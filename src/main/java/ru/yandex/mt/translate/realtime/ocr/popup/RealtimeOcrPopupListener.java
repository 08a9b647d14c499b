package ru.yandex.mt.translate.realtime.ocr.popup;

/**
 * Receives realtime ocr popup events; showing is the only one.
 */
public interface RealtimeOcrPopupListener {
    /** Dialog popup content has been shown on the screen
     */
    void onPopupShow();
}
