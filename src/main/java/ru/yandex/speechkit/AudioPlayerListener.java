/*
 * Callbacks an AudioPlayer sends its subscribed listeners as playing begins, pauses, resumes or
 * ends, as each chunk plays, and on errors or underruns.
 */
package ru.yandex.speechkit;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;

/** Hears an audio player. */
public interface AudioPlayerListener {
    void onPlayingBegin();

    void onPlayingDone();

    void onPlayingPaused();

    void onPlayingResumed();

    void onPlayingData(@NonNull ByteBuffer data, @NonNull SoundInfo soundInfo);

    void onPlayerError(@NonNull Error error);

    void onBufferUnderrun();
}
