package ru.yandex.video.player.impl.tracking;

import android.content.Context;
import android.media.AudioManager;
import android.os.HandlerThread;

import java.util.LinkedHashMap;

/**
 * The system volume of one audio stream, as a fraction of the stream's maximum (0 when muted).
 * StalledStateProviderImplKt.buildFromContext keeps one per stream type in providers, under lock.
 */
public final class SystemMediaVolumeProviderImpl implements SystemMediaVolumeProvider {
    public static final Object lock = new Object();
    public static final LinkedHashMap providers = new LinkedHashMap();

    private final AudioManager audioManager;
    private final int streamType;

    /** A null stream type reads the music stream. */
    public SystemMediaVolumeProviderImpl(AudioManager audioManager, Context context, HandlerThread handlerThread, Integer streamType) {
        this.audioManager = audioManager;
        this.streamType = streamType != null ? streamType : AudioManager.STREAM_MUSIC;
    }

    @Override
    public float getVolume() {
        int max = audioManager.getStreamMaxVolume(streamType);
        return max > 0 ? audioManager.getStreamVolume(streamType) / (float) max : 0f;
    }
}
