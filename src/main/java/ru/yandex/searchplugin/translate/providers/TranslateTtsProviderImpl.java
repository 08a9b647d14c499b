/*
 * Bridges text-to-speech events to the translate web view. The synthesizer calls the listener
 * methods here only while a TranslateTtsListenerImpl is set, since setTranslateTtsListener adds or
 * removes this object from the synthesizer's listeners; each callback follows the listener's
 * eventDispatcher to a TranslateViewImpl and dispatches a JS event. Speaking start, stop and error
 * events pass through only for the value 2, while readiness is forwarded without that check and
 * also sets the initialized flag. destroy stops playback and detaches.
 */
package ru.yandex.searchplugin.translate.providers;

import android.content.Intent;

import com.yandex.browser.tabs.translate.TranslateTabAppProvider;

import ru.yandex.mt.core.BaseListenerHost;
import ru.yandex.mt.speech_synthesizer.SpeechSynthesizer;
import ru.yandex.mt.speech_synthesizer.SpeechSynthesizerListener;
import ru.yandex.mt.speech_synthesizer.YandexSpeechSynthesizer;
import ru.yandex.searchplugin.morda.div.AccountUserInfo;
import ru.yandex.searchplugin.translate.TranslateTtsListenerImpl;
import ru.yandex.searchplugin.translate.TranslateViewImpl;

public final class TranslateTtsProviderImpl implements SpeechSynthesizerListener, TranslateBaseProvider {
    /**
     * Set true in onSynthesizerReady; nothing in this class resets it to false.
     */
    public boolean initialized;
    public TranslateTtsListenerImpl translateTtsListener;
    public final TranslateTabAppProvider translateAppProvider;
    public final SpeechSynthesizer speechSynthesizer;

    public TranslateTtsProviderImpl(SpeechSynthesizer speechSynthesizer, TranslateTabAppProvider translateTabAppProvider) {
        this.speechSynthesizer = speechSynthesizer;
        this.translateAppProvider = translateTabAppProvider;
    }

    /**
     * Playback is cancelled before the listener is cleared.
     */
    @Override
    public final void destroy() {
        stopSpeaking();
        setTranslateTtsListener(null);
    }

    @Override
    public final boolean handleActivityResult(int i, int i2, Intent intent) {
        return false;
    }

    @Override
    public final boolean isAvailable() {
        throw null;
    }

    /**
     * Errors carry no detail, only the event name "speakingError".
     */
    @Override
    public final void onSpeakingError(int i) {
        if (2 == i) {
            TranslateTtsListenerImpl translateTtsListenerImpl = this.translateTtsListener;
            if (translateTtsListenerImpl != null) {
                ((TranslateViewImpl) ((AccountUserInfo) translateTtsListenerImpl.eventDispatcher).missingCardReporter).dispatchJsEvent("speakingError");
            }
        }
    }

    @Override // ru.yandex.mt.speech_synthesizer.SpeechSynthesizerListener
    public final void onSpeakingStart(int i) {
        if (2 == i) {
            TranslateTtsListenerImpl translateTtsListenerImpl = this.translateTtsListener;
            if (translateTtsListenerImpl != null) {
                ((TranslateViewImpl) ((AccountUserInfo) translateTtsListenerImpl.eventDispatcher).missingCardReporter).dispatchJsEvent("speakingStart");
            }
        }
    }

    /**
     * The stop callback is reported to the page as "speakingEnd", not "speakingStop".
     */
    @Override // ru.yandex.mt.speech_synthesizer.SpeechSynthesizerListener
    public final void onSpeakingStop(int i) {
        if (2 == i) {
            TranslateTtsListenerImpl translateTtsListenerImpl = this.translateTtsListener;
            if (translateTtsListenerImpl != null) {
                ((TranslateViewImpl) ((AccountUserInfo) translateTtsListenerImpl.eventDispatcher).missingCardReporter).dispatchJsEvent("speakingEnd");
            }
        }
    }

    /**
     * Marks the synthesizer initialized even when no listener is set to receive the event.
     */
    @Override // ru.yandex.mt.speech_synthesizer.SpeechSynthesizerListener
    public final void onSynthesizerReady() {
        this.initialized = true;
        TranslateTtsListenerImpl translateTtsListenerImpl = this.translateTtsListener;
        if (translateTtsListenerImpl != null) {
            ((TranslateViewImpl) ((AccountUserInfo) translateTtsListenerImpl.eventDispatcher).missingCardReporter).dispatchJsEvent("synthesizerReady");
        }
    }

    /**
     * A null listener unregisters this object from the synthesizer, so no further callbacks
     * arrive; any other value registers it.
     */
    public final void setTranslateTtsListener(TranslateTtsListenerImpl translateTtsListenerImpl) {
        this.translateTtsListener = translateTtsListenerImpl;
        SpeechSynthesizer speechSynthesizer = this.speechSynthesizer;
        if (translateTtsListenerImpl == null) {
            ((BaseListenerHost) speechSynthesizer).removeListener(this);
        } else {
            ((BaseListenerHost) speechSynthesizer).addListener(this);
        }
    }

    /**
     * Does nothing unless the synthesizer is speaking; otherwise it cancels the native player with
     * argument 0 and tells the online player its vocalizer stopped, passing null.
     */
    public final void stopSpeaking() {
        YandexSpeechSynthesizer yandexSpeechSynthesizer = (YandexSpeechSynthesizer) this.speechSynthesizer;
        if (!yandexSpeechSynthesizer.isSpeaking()) {
            return;
        }
        yandexSpeechSynthesizer.nativePlayer.cancel(0);
        yandexSpeechSynthesizer.onlinePlayer.handleVocalizerStop(null);
    }
}
