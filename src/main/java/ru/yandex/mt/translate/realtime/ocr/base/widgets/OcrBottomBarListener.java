package ru.yandex.mt.translate.realtime.ocr.base.widgets;

/**
 * Declares no methods, so any object can act as this listener.
 */
public interface OcrBottomBarListener {
}
