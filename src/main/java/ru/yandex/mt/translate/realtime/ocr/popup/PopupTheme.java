package ru.yandex.mt.translate.realtime.ocr.popup;

/** Theme provider of Realtime ocr popup view
 */
public interface PopupTheme {
}
