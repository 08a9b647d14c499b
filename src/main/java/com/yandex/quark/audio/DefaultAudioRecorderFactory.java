/*
 * Gathers the context, the AudioManager fetched from the application context and a thread factory
 * for recording threads, and keeps them as final fields.
 */
package com.yandex.quark.audio;

import android.content.Context;
import android.media.AudioManager;

import androidx.camera.core.CameraExecutor$1;

import com.yandex.quark.context.impl.QuarkContextImpl;

import java.util.concurrent.ThreadFactory;

public final class DefaultAudioRecorderFactory {

    public final QuarkContextImpl quarkContext;

    public final AudioManager audioManager;

    public final ThreadFactory recordingThreadFactory;

    public DefaultAudioRecorderFactory(final QuarkContextImpl quarkContext, final Context applicationContext) {

        // AUDIO_SERVICE yields an AudioManager, so the cast below holds.
        final Object systemService = applicationContext.getSystemService(Context.AUDIO_SERVICE);

        final AudioManager audioManager = (AudioManager) systemService;
        final CameraExecutor$1 recordingThreadFactory = new CameraExecutor$1(3);


        this.quarkContext = quarkContext;
        this.audioManager = audioManager;
        this.recordingThreadFactory = recordingThreadFactory;

    }


}
