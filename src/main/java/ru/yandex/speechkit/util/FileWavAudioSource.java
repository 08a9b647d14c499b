/*
 * Replays a WAV file's sample data as an AudioSource, pushing chunks of at most 3200 bytes to
 * subscribed listeners. The listener list, play state and pending stop latches live on a dedicated
 * HandlerThread, and each method suffixed Locked is called only through a post onto it. The first
 * subscription starts an AudioPlayingThread, which reads the buffered stream and posts each chunk
 * back to that working thread for delivery. When the data runs out, the source reports STOPPED and
 * rewinds to the marked position, so a later subscription replays from the same point.
 */
package ru.yandex.speechkit.util;

import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.NonNull;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import ru.yandex.speechkit.AudioSource;
import ru.yandex.speechkit.AudioSourceListener;
import ru.yandex.speechkit.SoundInfo;
import ru.yandex.speechkit.internal.SKLog;
import ru.yandex.speechkit.internal.WavFileHelper;

public class FileWavAudioSource implements AudioSource
{

    //Playing buffer capture timeout
    private static final int BUFFER_CAPTURE_TIMEOUT = 150;
    // Maximum number of bytes read from the stream per chunk
    private static final int BYTE_RATE = 3200;

    private AudioPlayingThread audioPlayingThread;
    @NonNull
    private final SoundInfo soundInfo;
    private InputStream inputStream;

    /**
     * Error reported with the ERROR state; cleared whenever a state is set without one.
     */
    private ru.yandex.speechkit.Error lastError;

    public enum AudioPlayState {

        IDLE,
        STARTED,
        STOPPED,
        ERROR
    }

    @NonNull
    private final List<AudioSourceListener> listeners = new ArrayList<>();

    @NonNull
    private AudioPlayState audioPlayState = AudioPlayState.IDLE;

    /**
     * Latches from stop() callers waiting for playback to finish; they are all counted down and
     * cleared together.
     */
    @NonNull
    private List<CountDownLatch> stopEvents = new ArrayList<>();

    @NonNull
    private final HandlerThread workingThread;

    /**
     * Instances come from Builder, which checks the file and parses the WAV header before calling
     * this.
     */
    public FileWavAudioSource(WavFileHelper.WavFileInfo fileInfo, FileInputStream inputStream) {
        this(fileInfo, (InputStream)inputStream);
    }

    @NonNull
    private final Handler workingThreadHandler;

    private FileWavAudioSource(@NonNull WavFileHelper.WavFileInfo fileInfo, @NonNull InputStream inputStream) {
        soundInfo = fileInfo.getInfo();
        // The mark lets stopRecording rewind to the position the stream had on entry; it stays
        // valid while no more than getDataSize() bytes have been read past it.
        this.inputStream = new BufferedInputStream(inputStream);
        this.inputStream.mark(fileInfo.getDataSize());

        workingThread = new HandlerThread("FileWavAudioSource.WorkingHandlerThread");
        workingThread.start();
        workingThreadHandler = new Handler(workingThread.getLooper());
    }

    /**
     * Blocks in stop() until the working thread handles the stop request, then quits the working
     * thread.
     */
    @Override
    public void finalize() throws Throwable
    {
        super.finalize();
        stop();

        workingThread.quit();
    }

    @Override
    public int getBufferCaptureTimeout()
    {
        return BUFFER_CAPTURE_TIMEOUT;
    }

    @Override
    @NonNull
    public SoundInfo getSoundInfo()
    {
        return soundInfo;
    }

    private void fireAndResetStopEvents() {
        SKLog.logMethod();

        for (CountDownLatch cur : stopEvents) {
            cur.countDown();
        }
        stopEvents.clear();
    }

    private boolean isStarted() {
        return audioPlayingThread != null;
    }

    private boolean post(@NonNull Runnable runnable) {
        return workingThreadHandler.post(runnable);
    }

    private void sendAudioRecordStateToListenerLocked(@NonNull AudioSourceListener listener) {
        SKLog.logMethod();

        switch (audioPlayState) {
            case STARTED:
                listener.onAudioSourceStarted(this);
                break;
            case STOPPED:
                listener.onAudioSourceStopped(this);
                break;
            case ERROR:
                ru.yandex.speechkit.Error error = lastError;
                // Falls back to error code 2 so that listeners always get a non-null error with
                // the ERROR state.
                if (error == null) {
                    SKLog.e("audioPlayState=ERROR but audioRecordError is null");
                    error = new ru.yandex.speechkit.Error(2, "Unknown audio error");
                }
                listener.onAudioSourceError(this, error);
                break;
            case IDLE:
                break;
        }
    }

    private void setAudioPlayStateLocked(@NonNull AudioPlayState state, ru.yandex.speechkit.Error error) {
        SKLog.logMethod();

        audioPlayState = state;
        lastError = error;
        for (AudioSourceListener listener : listeners) {
            sendAudioRecordStateToListenerLocked(listener);
        }
        // STOPPED is delivered once and then drops back to IDLE, so a listener that subscribes
        // later gets no stop event and its subscription starts playback again.
        if (audioPlayState == AudioPlayState.STOPPED) {
            audioPlayState = AudioPlayState.IDLE;
        }
    }

    @Override
    public void stop() {
        SKLog.logMethod();

        final CountDownLatch stopEvent = new CountDownLatch(1);
        // could add a timeout here, just in case
        if (post(new Runnable() {
            @Override
            public void run() {
                stopLocked(stopEvent);
            }
        })) {
            try {
                stopEvent.await();
            } catch (InterruptedException ignored) {
            }
        }
    }

    @Override
    public void subscribe(@NonNull final AudioSourceListener listener) {
        SKLog.logMethod();
        post(new Runnable() {
            @Override
            public void run() {
                subscribeLocked(listener);
            }
        });
    }

    @Override
    public String toString()
    {
        return "AudioSource{"
            + "class=" + getClass().getSimpleName()
            + ", soundInfo=" + soundInfo
            + ", bufferCaptureTimeout=" + BUFFER_CAPTURE_TIMEOUT
            + '}';
    }

    @Override
    public void unsubscribe(@NonNull final AudioSourceListener listener) {
        SKLog.logMethod();
        post(new Runnable() {
            @Override
            public void run() {
                unsubscribeLocked(listener);
            }
        });
    }

    private void startLocked() {
        SKLog.logMethod();

        if (isStarted()) {
            SKLog.d("audioPlayingThread is already running");
            return;
        }

        audioPlayingThread = new AudioPlayingThread();
        audioPlayingThread.start();
    }

    private void stopLocked(CountDownLatch stopEvent) {
        SKLog.logMethod();

        if (stopEvent != null) {
            stopEvents.add(stopEvent);
        }

        // With nothing playing, this latch and any queued earlier ones are released right away.
        if (!isStarted()) {
            fireAndResetStopEvents();
            return;
        }

        if (!audioPlayingThread.isInterrupted()) {
            audioPlayingThread.interrupt();
        }
    }

    private void subscribeLocked(@NonNull AudioSourceListener listener) {
        SKLog.logMethod();

        if (listener == null) {
            SKLog.e("Trying to subscribe null listener");
            return;
        }

        // Null and repeated listeners are ignored; a new listener is told the current state before
        // playback can start.
        if (listeners.contains(listener)) {
            SKLog.e("Trying to subscribe already subscribed listener");
            return;
        }

        listeners.add(listener);
        sendAudioRecordStateToListenerLocked(listener);

        if (!isStarted()) {
            startLocked();
        }
    }

    private void unsubscribeLocked(@NonNull AudioSourceListener listener) {
        SKLog.logMethod();
        listeners.remove(listener);
    }


    public class AudioPlayingThread extends Thread {

        private AudioPlayingThread() {
        }

        /**
         * Rewinds the stream on the playing thread. Then, on the working thread, it publishes the
         * final state, clears audioPlayingThread so a later subscription can start a new one, and
         * releases waiting stop() callers.
         */
        private void completeWithState(@NonNull final AudioPlayState state, final ru.yandex.speechkit.Error error) {
            SKLog.logMethod();
            stopRecording();
            post(new Runnable() {
                @Override
                public void run() {
                    setAudioPlayStateLocked(state, error);
                    audioPlayingThread = null;
                    fireAndResetStopEvents();
                }
            });
        }

        private void stopRecording() {
            SKLog.logMethod();

            try {
                inputStream.reset();
            } catch (IOException ignored) {
            }
        }

        @Override
        public void run() {
            SKLog.logMethod();

            try {
                // STARTED is posted before any data chunk, and the handler runs posts in order, so
                // listeners see it before the first onAudioSourceData.
                post(new Runnable() {
                    @Override
                    public void run() {
                        setAudioPlayStateLocked(AudioPlayState.STARTED, null);
                    }
                });

                while (!Thread.interrupted()) {

                    // End of data is signalled by throwing InterruptedException, so it takes the
                    // same STOPPED path as an interrupt.
                    if (inputStream.available() <= 0) {
                        throw new InterruptedException();
                    }

                    // Example: with 5000 bytes left, the reads are 3200 and then 1800 bytes, after
                    // which available() is 0 and playback stops.
                    final int size = Math.min(BYTE_RATE, inputStream.available());
                    final ByteBuffer byteBuffer = ByteBuffer.allocateDirect(size);
                    inputStream.read(byteBuffer.array(), byteBuffer.arrayOffset(), size);

                    post(new Runnable() {
                        @Override
                        public void run() {
                            // An exception from one listener is logged and does not stop delivery
                            // to the others.
                            for (AudioSourceListener listener : listeners) {
                                try {
                                    listener.onAudioSourceData(FileWavAudioSource.this, byteBuffer);
                                } catch (Exception e) {
                                    SKLog.e(e.getMessage());
                                }
                            }
                        }
                    });
                }
            } catch (InterruptedException ignored) {
                completeWithState(AudioPlayState.STOPPED, null);
            } catch (Exception e) {
                SKLog.e(e.getMessage());
                completeWithState(AudioPlayState.ERROR, new ru.yandex.speechkit.Error(2, e.getMessage()));
            }
        }
    }

    public static class Builder {

        @NonNull
        private final String pathToWav;

        public Builder(@NonNull String pathToWav) {
            this.pathToWav = pathToWav;
        }

        /**
         * Logs and returns null if the file is missing, unreadable or cannot be opened, or if its
         * WAV header fails to parse.
         */
        @SuppressWarnings("ResultOfMethodCallIgnored")
        public FileWavAudioSource build() {
            File file = new File(pathToWav);
            if (!file.exists()) {
                SKLog.e("File " + pathToWav + " doesn't exists");
                return null;
            }
            if (!file.canRead()) {
                SKLog.e("File not readable!");
                return null;
            }
            FileInputStream fileInputStream;
            try {
                fileInputStream = new FileInputStream(file);
            } catch (FileNotFoundException e) {
                SKLog.e("File not found!");
                return null;
            }
            WavFileHelper.WavFileInfo fileInfo;
            try {
                fileInfo = WavFileHelper.parseWavHeader(fileInputStream);
            } catch (IOException e) {
                SKLog.e("Seems to be not a wav file");
                return null;
            }

            return new FileWavAudioSource(fileInfo, fileInputStream);
        }
    }
}
