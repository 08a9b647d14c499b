package ru.yandex.mt.ocr_dialog_ui_impl.ui;

/**
 * Marker interface with no members.
 */
public interface OcrTranslateDialog {
}
