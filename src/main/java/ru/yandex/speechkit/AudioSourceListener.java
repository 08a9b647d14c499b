/*
 * Callbacks an AudioSource sends its subscribers; AutoStartStopAudioSource calls them on its
 * recording thread, with started first, then data, then stopped or error.
 */
package ru.yandex.speechkit;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;

/** Hears an audio source. */
public interface AudioSourceListener {
    void onAudioSourceStarted(@NonNull AudioSource audioSource);

    void onAudioSourceStopped(@NonNull AudioSource audioSource);

    void onAudioSourceData(@NonNull AudioSource audioSource, @NonNull ByteBuffer data);

    void onAudioSourceError(@NonNull AudioSource audioSource, @NonNull Error error);
}
