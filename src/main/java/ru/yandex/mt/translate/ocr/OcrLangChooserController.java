/*
 * Callbacks from the OCR language chooser: closed, or a pair chosen.
 */
package ru.yandex.mt.translate.ocr;

public interface OcrLangChooserController {
    void onCloseLangView();

    void onLangsSelected(String srcLang, String dstLang);
}
