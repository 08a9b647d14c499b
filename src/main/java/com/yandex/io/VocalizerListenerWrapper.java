/*
 * Decorator that logs each vocalizer callback at debug level, including the buffer or error text,
 * before forwarding it unchanged to the wrapped listener. JniVocalizerCapability stores each
 * listener it is given in this form.
 */
package com.yandex.io;

import android.util.Log;

import ru.yandex.speechkit.Error;
import com.yandex.io.speechkit.SoundBuffer;

public final class VocalizerListenerWrapper implements VocalizerListener {
    public final VocalizerListener mListener;
    /**
     * The log tag is the fully qualified class name.
     */
    public final String TAG = VocalizerListenerWrapper.class.getName();

    /**
     * There is no null check here, so a null listener fails only when the first callback is
     * forwarded.
     */
    public VocalizerListenerWrapper(VocalizerListener vocalizerListener) {
        this.mListener = vocalizerListener;
    }

    public final void onPartialSynthesis(SoundBuffer soundBuffer) {
        Log.d(this.TAG, "onPartialSynthesis: " + soundBuffer);
        this.mListener.onPartialSynthesis(soundBuffer);
    }

    public final void onPlayingBegin() {
        Log.d(this.TAG, "onPlayingBegin");
        this.mListener.onPlayingBegin();
    }

    public final void onPlayingDone() {
        Log.d(this.TAG, "onPlayingDone");
        this.mListener.onPlayingDone();
    }

    public final void onSynthesisDone() {
        Log.d(this.TAG, "onSynthesisDone");
        this.mListener.onSynthesisDone();
    }

    public final void onVocalizerError(Error error) {
        Log.d(this.TAG, "onVocalizerError: " + error);
        this.mListener.onVocalizerError(error);
    }
}
