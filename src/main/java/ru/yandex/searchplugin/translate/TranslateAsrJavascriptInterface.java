/*
 * Exposes speech recognition to page JavaScript in a WebView through @JavascriptInterface methods.
 * The availability and language checks run on the thread that invokes the bridge and return their
 * answer directly, reading the controller's provider, which must be a TranslateAsrProviderImpl.
 * Starting and stopping recognition are posted to the UI thread, so those calls return before the
 * controller acts.
 */
package ru.yandex.searchplugin.translate;

import android.webkit.JavascriptInterface;

import org.jetbrains.annotations.NotNull;

import ru.yandex.mt.voice_recognizer.VoiceRecognizer;
import ru.yandex.mt.voice_recognizer.YandexVoiceRecognizer;
import ru.yandex.se.scarab.api.common.RequestId;
import ru.yandex.searchplugin.translate.controllers.TranslateAsrControllerImpl;
import ru.yandex.searchplugin.translate.providers.TranslateAsrProviderImpl;

public final class TranslateAsrJavascriptInterface {

    @NotNull public final TranslateAsrControllerImpl translateAsrController;

    public TranslateAsrJavascriptInterface(final TranslateAsrControllerImpl controller) {
        translateAsrController =  controller;
    }

    @JavascriptInterface
    @SuppressWarnings("unused")
    public boolean isAvailable() {
        // The cast requires the controller's provider to be a TranslateAsrProviderImpl; any other
        // type throws ClassCastException.
        return ((TranslateAsrProviderImpl) translateAsrController.translateAsrProvider).isAvailable();
    }

    @JavascriptInterface
    @SuppressWarnings("unused")
    public boolean isLangSupported(@NotNull final String lang,
                                            final boolean autoDetectEnabled) {
        final TranslateAsrProviderImpl translateAsrProvider =
                (TranslateAsrProviderImpl) translateAsrController.translateAsrProvider;
        final VoiceRecognizer voiceRecognizer = translateAsrProvider.voiceRecognizer;
        // Builds a voice configuration for the requested language, then asks the recognizer, which
        // must be a YandexVoiceRecognizer, whether it supports it.
        final RequestId voiceConfiguration = translateAsrProvider.createVoiceConfiguration(lang);
        return ((YandexVoiceRecognizer) voiceRecognizer).isSupportedVoiceData(voiceConfiguration);
    }

    @JavascriptInterface
    @SuppressWarnings("unused")
    public void startRecognizing(@NotNull final String srcLang,
                                          final boolean autoDetectEnabled) {
        // The lambda captures srcLang, so the language given by the page is the one used when the
        // UI thread runs the start.
        TranslateUtils.postToUiThread(() -> translateAsrController.startRecognizing(srcLang));
    }

    @JavascriptInterface
    @SuppressWarnings("unused")
    public void stopRecognizing() {
        TranslateUtils.postToUiThread(translateAsrController::stopRecognizing);
    }
}
