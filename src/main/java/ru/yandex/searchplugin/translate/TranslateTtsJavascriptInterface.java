/*
 * Exposes text-to-speech to page scripts through @JavascriptInterface methods backed by the shared
 * controller's provider. The two queries read the provider directly and return at once. The start
 * and stop calls only post work to the UI thread, because Android invokes these bridge methods off
 * the main thread.
 */
package ru.yandex.searchplugin.translate;

import android.webkit.JavascriptInterface;

import org.jetbrains.annotations.NotNull;

import ru.yandex.mt.speech_synthesizer.SpeechData;
import ru.yandex.mt.speech_synthesizer.YandexSpeechSynthesizer;
import ru.yandex.searchplugin.plus.PlusObserverRunnable;
import ru.yandex.searchplugin.translate.controllers.TranslateAsrControllerImpl;
import ru.yandex.searchplugin.translate.providers.TranslateTtsProviderImpl;

import yads.ft1$$ExternalSyntheticLambda0;

public final class TranslateTtsJavascriptInterface {

    public final TranslateAsrControllerImpl translateTtsController;

    public TranslateTtsJavascriptInterface(TranslateAsrControllerImpl translateTtsController) {
        this.translateTtsController = translateTtsController;
    }

    @JavascriptInterface
    public final boolean isAvailable() {
        // Availability is the provider's initialized flag, read with no further check.
        return ((TranslateTtsProviderImpl) this.translateTtsController.translateAsrProvider).initialized;
    }

    @JavascriptInterface
    public final boolean isLangSupported(@NotNull String lang, boolean offline) {
        TranslateTtsProviderImpl translateTtsProvider = (TranslateTtsProviderImpl) this.translateTtsController.translateAsrProvider;

        YandexSpeechSynthesizer speechSynthesizer = (YandexSpeechSynthesizer) translateTtsProvider.speechSynthesizer;

        // Offline mode for the probe comes from current network state: with no network, the probe
        // asks about offline synthesis.
        boolean online = translateTtsProvider.translateAppProvider.networkStateProvider.isNetworkAvailable();

        // The fixed text serves only as a sample, so the synthesizer can judge the language and
        // mode.
        SpeechData speechData = new SpeechData("Hello, world", lang, 1.0F, !online);

        // Only the result code 2 is reported as supported. Every other code yields false.
        return speechSynthesizer.isSupportedSpeechData(speechData) == 2;
    }

    @JavascriptInterface
    public final void startSpeaking(@NotNull String text, @NotNull String lang, boolean offline) {
        // The text and language go into a runnable with id 5 that runs later on the UI thread, so
        // this returns before any speech starts.
        TranslateUtils.postToUiThread(new ft1$$ExternalSyntheticLambda0(this, text, lang, 5));
    }

    @JavascriptInterface
    public final void stopSpeaking() {
        TranslateUtils.postToUiThread(new PlusObserverRunnable(this, 27));
    }
}
