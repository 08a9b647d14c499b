/*
 * No-op implementation of the OCR result handler; every callback ignores its arguments. It can
 * stand wherever a handler is required but nothing should react.
 */
package ru.yandex.searchplugin.translate.handlers;

public final class TranslateOcrResultHandlerStub implements TranslateOcrResultHandler {

    /**
     * Stateless, so one shared instance serves all users.
     */
    public static final TranslateOcrResultHandlerStub INSTANCE = new TranslateOcrResultHandlerStub();

    @Override
    public void handleTextUpdate(String text) {
    }

    @Override
    public void handleLangsUpdate(String sourceLang, String targetLang) {
    }

    @Override
    public void handleCameraError() {
    }

    @Override
    public void handleCameraResult(String str) {
    }
}
