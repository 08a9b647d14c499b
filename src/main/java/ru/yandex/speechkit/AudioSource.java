package ru.yandex.speechkit;

import androidx.annotation.NonNull;

/** A source of sound for recognition; its listeners hear its start, data, stop and errors. */
public interface AudioSource {
    /** How long, in milliseconds, a consumer waits for the next buffer. */
    int getBufferCaptureTimeout();

    @NonNull
    SoundInfo getSoundInfo();

    void stop();

    void subscribe(@NonNull AudioSourceListener listener);

    void unsubscribe(@NonNull AudioSourceListener listener);
}
