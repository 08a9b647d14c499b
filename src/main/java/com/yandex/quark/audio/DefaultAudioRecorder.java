/*
 * Holds what recording needs: the system AudioManager, a mute-aware audio input and a
 * single-thread executor whose threads come from the given factory. The current recording run is
 * tracked in recordingThread. stop() ends that run by clearing its isRecording flag and then
 * forgets it.
 */
package com.yandex.quark.audio;

import android.media.AudioManager;

import com.yandex.quark.context.impl.QuarkContextImpl;
import com.yandex.quark.contracts.internal.context.QuarkContext;
import com.yandex.quark.utils.Listenable$Base;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.Executors;

public final class DefaultAudioRecorder extends Listenable$Base {

    public final QuarkContext quarkContext;

    public final AudioManager audioManager;

    public final MuteableAudioInput audioInput;

    public final ArrayList listeners;

    /**
     * Built with one thread, so recording tasks handed to it run one after another.
     */
    public final ExecutorService recordingExecutor;

    public RecordingRunnable recordingThread;

    public DefaultAudioRecorder(final QuarkContextImpl quarkContext, final AudioManager audioManager, final MuteableAudioInput audioInput, final ThreadFactory threadFactory) {
        super(0);
        this.quarkContext = quarkContext;
        this.audioManager = audioManager;
        this.audioInput = audioInput;
        this.recordingExecutor = Executors.newSingleThreadExecutor(threadFactory);
        this.listeners = new ArrayList();
    }

    // Adding listeners is not supported by this recorder.
    @Override
    public final void addListener(final Object listener) {
        throw null;
    }

    /**
     * Synchronized so reading, signalling and clearing recordingThread happen as one step. When
     * nothing is recording, it only sets the field to null again.
     */
    public final synchronized void stop() {
        final RecordingRunnable recordingThread = this.recordingThread;
        if (recordingThread != null) {
            recordingThread.isRecording.set(false);
        }
        this.recordingThread = null;
    }


}
