/*
 * Navigation actions the OCR screen can ask for: closing itself, showing a recognition result,
 * opening a language picker, and sending text to translation with a language pair.
 */
package ru.yandex.mt.translate.ocr;

import ru.yandex.mt.translate.common.models.LangPair;

public interface OcrNavigation {
    void closeSelf();

    void onImageRecognized(OcrResult ocrResult);

    void onLangClick(boolean isSourceLang);

    void sendTextToTranslate(String text, LangPair langPair);
}
