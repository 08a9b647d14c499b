package com.yandex.quark.impl.audio;

import com.yandex.quark.QuarkLifecycleObserver;
import com.yandex.quark.audio.AudioInput;
import com.yandex.quark.audio.data.AudioConfiguration;
import com.yandex.quark.audio.errors.AudioStreamError;
import com.yandex.quark.audio.internal.errors.QuarkAudioError;
import com.yandex.quark.audio.internal.errors.QuarkAudioError$AlreadyStarted;
import com.yandex.quark.audio.internal.errors.QuarkAudioError$FailedToGetPermission;
import com.yandex.quark.audio.internal.errors.QuarkAudioError$FailedToStartListening;
import com.yandex.quark.audio.internal.errors.QuarkAudioError$FailedToStopListening;
import com.yandex.quark.audio.internal.errors.QuarkAudioError$NativeCallError;
import com.yandex.quark.audio.internal.errors.QuarkAudioError$WasNotStarted;
import com.yandex.quark.context.impl.QuarkContextImpl;
import com.yandex.quark.jni.interfaces.QuarkNative;
import com.yandex.quark.utils.Result;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.CollectionsKt;

import yads.bl0$$ExternalSyntheticLambda0;

/**
 * Implementation of {@link AudioInput}, proxy object for pushing audio data into native level.
 *
 * <p>Can be active or not. If {@link #isActive} is true, pushing data allowed.
 *
 * <p>Can be enabled with method {@link #onStart()}, can be disabled with {@link #onStop()}.
 */
public final class QuarkAudioInputImpl implements AudioInput, QuarkLifecycleObserver {

    /**
     * Null until set. While it is null, getCurrentAudioConfiguration builds a default instead.
     */
    public AudioConfiguration customAudioConfiguration;
    public final QuarkContextImpl quarkContext;
    public final QuarkNative quarkNative;

    /**
     * Gate for pushData. It starts false, so data is dropped until onStart is called.
     */
    public final AtomicBoolean isActive = new AtomicBoolean(false);

    /**
     * Create object.
     */
    public QuarkAudioInputImpl(QuarkContextImpl quarkContext, QuarkNative quarkNative) {
        this.quarkContext = quarkContext;
        this.quarkNative = quarkNative;
    }

    /**
     * @see AudioInput#getCurrentAudioConfiguration()
     * @return The current audio input parameters, which just set.
     */
    @Override
    public AudioConfiguration getCurrentAudioConfiguration() {
        AudioConfiguration config = customAudioConfiguration;
        // While no custom configuration is set, a fresh default is built on every call, so callers
        // cannot rely on getting the same instance twice.
        return config != null
                ? config
                : CollectionsKt.firstOrNull(
                        Collections.singletonList(
                                new AudioConfiguration(
                                        2047,
                                        null
                                )));
    }

    /**
     * Set custom audio configuration.
     */
    @Override
    public void setCustomAudioConfiguration(AudioConfiguration config) {
        // Passing null restores the default configuration.
        this.customAudioConfiguration = config;
    }

    /**
     * Push the audio data to the native level, if the object isActive.
     *
     * @param data PCM audio data
     */
    @Override
    public void pushData(List data) {
        // When inactive, the data is dropped without calling native code.
        if (isActive.get()) {
            Result result = quarkNative.pushAudioData(data);
            // Any result that is not a failure is treated as success, and nothing else happens.
            Result.Failure failure = result instanceof Result.Failure ? (Result.Failure) result : null;
            // The failure's error is expected to be a QuarkAudioError. Any other type makes this
            // cast throw ClassCastException.
            QuarkAudioError error = failure != null ? (QuarkAudioError) failure.error : null;
            if (error != null) {
                quarkContext.logE("Audio", "Failed to push data: " + error.message);
                // Every known audio error deactivates the input, so later pushes are dropped until
                // onStart runs again.
                if (error instanceof QuarkAudioError$FailedToStartListening ||
                        error instanceof QuarkAudioError$FailedToStopListening ||
                        error instanceof QuarkAudioError$AlreadyStarted ||
                        error instanceof QuarkAudioError$WasNotStarted ||
                        error instanceof QuarkAudioError$NativeCallError ||
                        error instanceof QuarkAudioError$FailedToGetPermission
                ) {
                    onStop();
                } else {
                    // Error kind outside the known set
                    bl0$$ExternalSyntheticLambda0.m();
                }
            }
        } else {
            // The input is already inactive. onStop only clears the flag, so this has no further
            // effect.
            onStop();
        }
    }

    @Override
    public void onStart() {
        isActive.set(true);
    }

    /**
     * Also called after push errors and audio source errors. Calling it repeatedly is harmless.
     */
    public void onStop() {
        isActive.set(false);
    }

    @Override
    public void onAudioSourceError(AudioStreamError.Undefined source) {
        // Any audio source error deactivates the input until onStart is called again.
        onStop();
    }
}
