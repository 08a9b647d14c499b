/*
 * Binds a translate provider to an Android lifecycle, with one class serving two roles chosen by
 * an integer: id 0 drives speech recognition through an ASR provider, and any other id drives
 * speech output through a TTS provider. On pause the active session is stopped, and on destroy the
 * provider's listener is set to null. The id must match the provider's concrete type, because
 * every method casts the provider without checking and a mismatch throws ClassCastException.
 */
package ru.yandex.searchplugin.translate.controllers;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import ru.yandex.mt.voice_recognizer.YandexVoiceRecognizer;
import ru.yandex.searchplugin.morda.div.AccountUserInfo;
import ru.yandex.searchplugin.translate.providers.TranslateAsrProviderImpl;
import ru.yandex.searchplugin.translate.providers.TranslateBaseProvider;
import ru.yandex.searchplugin.translate.providers.TranslateTtsProviderImpl;

public final class TranslateAsrControllerImpl implements DefaultLifecycleObserver {
    /**
     * Role selector: 0 means the provider is a TranslateAsrProviderImpl; any other value means a
     * TranslateTtsProviderImpl.
     */
    public final int classId;
    public final AccountUserInfo eventDispatcher;
    public final TranslateBaseProvider translateAsrProvider;

    public TranslateAsrControllerImpl(AccountUserInfo eventDispatcher, TranslateBaseProvider translateBaseProvider, int i) {
        this.classId = i;
        this.eventDispatcher = eventDispatcher;
        this.translateAsrProvider = translateBaseProvider;
    }

    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        switch (this.classId) {
            // Nulling the listener on destroy stops the provider from calling back into this
            // lifecycle's components.
            case 0:
                ((TranslateAsrProviderImpl) this.translateAsrProvider).setTranslateAsrListener(null);
                return;
            // Every nonzero id, not only 1, takes the TTS path.
            default:
                ((TranslateTtsProviderImpl) this.translateAsrProvider).setTranslateTtsListener(null);
                return;
        }
    }

    @Override
    public final void onPause(LifecycleOwner lifecycleOwner) {
        switch (this.classId) {
            case 0:
                ((YandexVoiceRecognizer) ((TranslateAsrProviderImpl) this.translateAsrProvider).voiceRecognizer).stopRecognition();
                return;
            default:
                ((TranslateTtsProviderImpl) this.translateAsrProvider).stopSpeaking();
                return;
        }
    }

    /**
     * Called by the JavaScript interface (ASR controller, class id 0): hands the language to the
     * provider, which stops any running session first.
     */
    public final void startRecognizing(String srcLang) {
        ((TranslateAsrProviderImpl) this.translateAsrProvider).startRecognizing(srcLang);
    }

    /**
     * Stops recognition, as onPause does.
     */
    public final void stopRecognizing() {
        ((YandexVoiceRecognizer) ((TranslateAsrProviderImpl) this.translateAsrProvider).voiceRecognizer).stopRecognition();
    }
}
