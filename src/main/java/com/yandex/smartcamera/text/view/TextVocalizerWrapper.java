/*
 * Speaks text aloud through a SpeechKit online vocalizer that is built on first use, and keeps a
 * state value that it pushes to an optional callback. play runs the optional initializer,
 * registers this object with the lifecycle and builds the vocalizer the first time it is called.
 * Each call to play then cancels any current speech and starts synthesis of the new text. When the
 * lifecycle pauses, synthesis in progress is cancelled and playback is paused. Every state change
 * goes through setVocalizerState, which calls onVocalizerEvent only when the value actually
 * differs.
 */
package com.yandex.smartcamera.text.view;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.yandex.browser.books.tts.data.SpeechkitListener;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.yandex.speechkit.Emotion;
import ru.yandex.speechkit.Language;
import ru.yandex.speechkit.OnlineVocalizer;
import ru.yandex.speechkit.Quality;
import ru.yandex.speechkit.SoundFormat;
import ru.yandex.speechkit.Vocalizer;
import ru.yandex.speechkit.Voice;

public final class TextVocalizerWrapper implements DefaultLifecycleObserver {
    public final Function0 speechKitInitializer;
    public OnlineVocalizer vocalizer;
    public TextVocalizerWrapper$VocalizerState vocalizerState;
    public final Lifecycle lifecycle;
    /**
     * Receives each new state; while null, state changes are only stored.
     */
    public Function1 onVocalizerEvent;

    public TextVocalizerWrapper(Function0 speechKitInitializer, Lifecycle lifecycle) {
        this.speechKitInitializer = speechKitInitializer;
        this.lifecycle = lifecycle;
        this.vocalizerState = TextVocalizerWrapper$VocalizerState.NONE;
    }

    /**
     * Does nothing before the first play, so the state stays as it is; otherwise the speech stops
     * and the state resets to NONE.
     */
    public final void cancel() {
        if (vocalizer == null) {
            return;
        }
        OnlineVocalizer vocalizer = this.vocalizer;
        if (vocalizer != null) {
            vocalizer.cancel();
        }
        setVocalizerState(TextVocalizerWrapper$VocalizerState.NONE);
    }

    public final void play(String text) {
        if (vocalizer == null) {
            Function0 initializer = speechKitInitializer;
            if (initializer != null) {
                initializer.invoke();
            }
            lifecycle.addObserver(this);
            // Built once with auto-play on, Russian language, high quality, Opus sound and normal
            // speed 1.0; later calls reuse this instance and its listener.
            vocalizer = new OnlineVocalizer.Builder(Language.RUSSIAN, new SpeechkitListener(this, 1))
                    .setQuality(Quality.HIGH)
                    .setVoice(Voice.SHITOVA_US)
                    .setEmotion(Emotion.GOOD)
                    .setSoundFormat(SoundFormat.OPUS)
                    .setSpeed(1.0f)
                    .setAutoPlay(true)
                    .build();
        }
        // Cancels any earlier utterance before the new text is synthesised, on top of the
        // INTERRUPT mode passed below.
        OnlineVocalizer vocalizer = this.vocalizer;
        if (vocalizer != null) {
            vocalizer.cancel();
        }
        OnlineVocalizer activeVocalizer = this.vocalizer;
        if (activeVocalizer != null) {
            activeVocalizer.synthesize(text, Vocalizer.TextSynthesizingMode.INTERRUPT);
        }
        // Set even for a freshly built vocalizer; if the state was already SYNTHESISING, no event
        // fires.
        setVocalizerState(TextVocalizerWrapper$VocalizerState.SYNTHESISING);
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        // Only SYNTHESISING and PLAYING react; PAUSED, ERROR and NONE leave the vocalizer
        // untouched.
        switch (vocalizerState) {
            case SYNTHESISING:
                cancel();
                return;
            case PLAYING:
                OnlineVocalizer vocalizer = this.vocalizer;
                if (vocalizer != null) {
                    vocalizer.pause();
                    // State becomes PAUSED only after pause() was called on an existing vocalizer;
                    // with no vocalizer, PLAYING is kept.
                    setVocalizerState(TextVocalizerWrapper$VocalizerState.PAUSED);
                    return;
                }
                return;
            default:
                return;
        }
    }

    public final void setVocalizerState(TextVocalizerWrapper$VocalizerState vocalizerState) {
        if (this.vocalizerState != vocalizerState) {
            this.vocalizerState = vocalizerState;
            Function1 listener = this.onVocalizerEvent;
            if (listener != null) {
                listener.invoke(vocalizerState);
            }
        }
    }
}
