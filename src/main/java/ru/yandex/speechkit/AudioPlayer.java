package ru.yandex.speechkit;

import android.media.AudioAttributes;

import androidx.annotation.NonNull;

/** Plays synthesized sound; its listeners hear the playing. */
public interface AudioPlayer {
    void playData(@NonNull SoundBuffer soundBuffer);

    /** Marks that no more data follows, so playing ends after what was given. */
    void setDataEnd();

    void play();

    void pause();

    void cancel();

    void release();

    float getVolume();

    void setVolume(float gain);

    int getStreamType();

    void setStreamType(int streamType);

    AudioAttributes getAudioAttributes();

    void setAudioAttributes(@NonNull AudioAttributes audioAttributes);

    void subscribe(@NonNull AudioPlayerListener listener);

    void unsubscribe(@NonNull AudioPlayerListener listener);
}
