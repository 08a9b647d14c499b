/*
 * Receiver contract for OCR output: recognized text, a language pair, and camera errors or
 * results.
 */
package ru.yandex.searchplugin.translate.handlers;

public interface TranslateOcrResultHandler {

    void handleTextUpdate(String text);

    void handleLangsUpdate(String sourceLang, String targetLang);

    void handleCameraError();

    void handleCameraResult(String imagePath);
}
