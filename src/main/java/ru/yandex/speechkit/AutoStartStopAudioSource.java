/*
 * Records the microphone on its own thread and fans each buffer out to every subscribed listener.
 * subscribe starts the thread, and unsubscribe or stop interrupts it; record() then finishes its
 * current read and reports the stop. Listeners live in a copy-on-write list, so the recording
 * thread can iterate them while other threads subscribe or unsubscribe. Any runtime failure during
 * recording reaches listeners as an Error with code 2.
 */
package ru.yandex.speechkit;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ru.yandex.speechkit.internal.SKLog;

/**
 * Microphone audio source (16-bit mono PCM). Recording starts when the first listener subscribes
 * and stops when the last one unsubscribes, or on stop().
 */
public class AutoStartStopAudioSource implements AudioSource {
    /**
     * Sizes each read buffer and is also reported as the capture timeout, so a consumer waits
     * about one buffer's worth of audio.
     */
    private static final int BUFFER_CAPTURE_TIMEOUT_MS = 100;

    @NonNull
    private final Context context;
    @NonNull
    private final SoundInfo soundInfo;
    @NonNull
    private final List<AudioSourceListener> listeners = new CopyOnWriteArrayList<>();
    private Thread recordingThread;

    private AutoStartStopAudioSource(@NonNull Context context, int sampleRateHz) {
        this.context = context;
        // The 1 and 2 here must stay in step with CHANNEL_IN_MONO and ENCODING_PCM_16BIT used in
        // record(), since listeners read the data through this SoundInfo.
        this.soundInfo = new SoundInfo(SoundFormat.PCM, 1, sampleRateHz, 2);
    }

    @Override
    public int getBufferCaptureTimeout() {
        return BUFFER_CAPTURE_TIMEOUT_MS;
    }

    @NonNull
    @Override
    public SoundInfo getSoundInfo() {
        return soundInfo;
    }

    @Override
    public synchronized void subscribe(@NonNull AudioSourceListener listener) {
        // A repeated subscribe is ignored, so a listener never gets each callback twice.
        if (listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
        // Only a subscribe made while no thread is set starts recording; a listener that joins a
        // running thread misses onAudioSourceStarted if the start loop has already run.
        if (recordingThread == null) {
            recordingThread = new Thread(this::record, "AutoStartStopAudioSource");
            recordingThread.start();
        }
    }

    @Override
    public synchronized void unsubscribe(@NonNull AudioSourceListener listener) {
        listeners.remove(listener);
        // Removing the last listener ends recording; stop does nothing when no thread is set.
        if (listeners.isEmpty()) {
            stop();
        }
    }

    @Override
    public synchronized void stop() {
        if (recordingThread != null) {
            // Interrupting only asks the loop to end: the current read completes, then stopped
            // callbacks and release run on the old thread. Clearing the field lets a later
            // subscribe start a new thread at once.
            recordingThread.interrupt();
            recordingThread = null;
        }
    }

    /** Runs on the recording thread until it is interrupted or the recorder fails. */
    private void record() {
        // Bytes for one 100 ms buffer in this source's format.
        int bufferSize = soundInfo.calculateBufferSize(BUFFER_CAPTURE_TIMEOUT_MS);
        AudioRecord audioRecord = null;
        try {
            // Thrown as a RuntimeException so the catch below reports it to listeners like any
            // other failure.
            if (context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                throw new SecurityException("RECORD_AUDIO permission is not granted");
            }
            int minBufferSize = AudioRecord.getMinBufferSize(soundInfo.getSampleRate(),
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            // Taking the larger of the 100 ms size and the platform minimum keeps the recorder's
            // buffer from being smaller than AudioRecord accepts.
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.VOICE_RECOGNITION, soundInfo.getSampleRate(),
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, Math.max(bufferSize, minBufferSize));
            audioRecord.startRecording();
            for (AudioSourceListener listener : listeners) {
                listener.onAudioSourceStarted(this);
            }
            while (!Thread.currentThread().isInterrupted()) {
                // A fresh buffer for each read, because listeners are handed the buffer itself
                // rather than a copy.
                ByteBuffer data = ByteBuffer.allocateDirect(bufferSize);
                int read = audioRecord.read(data, bufferSize);
                // A negative count is an AudioRecord error code; it leaves the loop through the
                // error path, so onAudioSourceStopped is not sent.
                if (read < 0) {
                    throw new IllegalStateException("AudioRecord.read failed with " + read);
                }
                // The limit marks the bytes actually read; position stays 0, so listeners read
                // from the start.
                data.limit(read);
                for (AudioSourceListener listener : listeners) {
                    listener.onAudioSourceData(this, data);
                }
            }
            for (AudioSourceListener listener : listeners) {
                listener.onAudioSourceStopped(this);
            }
        } catch (RuntimeException e) {
            // Failures from the permission check, recorder setup, startRecording or a read all end
            // here, and each listener gets the same Error.
            SKLog.e(e.getMessage());
            // Code 2 is the audio error code that the file source reports too.
            Error error = new Error(2, String.valueOf(e.getMessage()));
            for (AudioSourceListener listener : listeners) {
                listener.onAudioSourceError(this, error);
            }
        } finally {
            // The recorder is released on every exit, including after a failed start or read.
            if (audioRecord != null) {
                audioRecord.release();
            }
        }
    }

    public static class Builder {
        @NonNull
        private final Context context;
        /**
         * Used when setSampleRateHz is never called.
         */
        private int sampleRateHz = 16000;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        @NonNull
        public Builder setSampleRateHz(int sampleRateHz) {
            this.sampleRateHz = sampleRateHz;
            return this;
        }

        @NonNull
        public AutoStartStopAudioSource build() {
            return new AutoStartStopAudioSource(context, sampleRateHz);
        }
    }
}
