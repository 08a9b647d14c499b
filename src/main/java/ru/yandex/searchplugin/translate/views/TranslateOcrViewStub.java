/*
 * Do-nothing implementation of the OCR collection dialog, the real-time hint controller and the
 * OCR view, usable wherever one of these is needed but no behavior is wanted. Every method has an
 * empty body, so calls in any order are allowed and change no state.
 */
package ru.yandex.searchplugin.translate.views;

import ru.yandex.mt.translate.ocr.OcrCollectionDialog;
import ru.yandex.mt.translate.realtime.ocr.hint.RealtimeOcrHintController;

public final class TranslateOcrViewStub implements
    OcrCollectionDialog,
    RealtimeOcrHintController,
    TranslateOcrView {

    /**
     * Two separate shared instances exist; they behave the same, since the class has no fields and
     * every method is empty.
     */
    public static final ru.yandex.searchplugin.translate.views.TranslateOcrViewStub INSTANCE_SECOND =
        new ru.yandex.searchplugin.translate.views.TranslateOcrViewStub();
    public static final ru.yandex.searchplugin.translate.views.TranslateOcrViewStub INSTANCE =
        new ru.yandex.searchplugin.translate.views.TranslateOcrViewStub();

    public TranslateOcrViewStub() {
    }

    @Override
    public void closeRecognition(boolean isUser) {
    }

    @Override
    public void closeRecognitionLangs() {
    }

    @Override
    public void destroy() {
    }

    @Override
    public void startRecognitionLangs() {
    }

    @Override
    public void setDescription(int description) {
    }

    @Override
    public void setHint(int hint) {
    }

    @Override
    public void toggle(boolean visible) {
    }

}
