package com.yandex.quark.audio;

import android.content.Context;
import android.media.AudioManager;

import com.yandex.quark.context.impl.QuarkContextImpl;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class DefaultAudioRecorderFactory {

    public final QuarkContextImpl quarkContext;

    public final AudioManager audioManager;

    public final ThreadFactory recordingThreadFactory;

    /**
     * Looks up the AudioManager and creates the recording thread factory once, at construction.
     * Both are kept for the factory's lifetime.
     */
    public DefaultAudioRecorderFactory(final QuarkContextImpl quarkContext, final Context applicationContext) {

        final Object systemService = applicationContext.getSystemService(Context.AUDIO_SERVICE);

        final AudioManager audioManager = (AudioManager) systemService;
        // The merged factory kind 3 (CameraExecutor$1) is in no file; its thread name is too, so the
        // recording threads come from the JDK's default factory.
        final ThreadFactory recordingThreadFactory = Executors.defaultThreadFactory();


        this.quarkContext = quarkContext;
        this.audioManager = audioManager;
        this.recordingThreadFactory = recordingThreadFactory;

    }


}
