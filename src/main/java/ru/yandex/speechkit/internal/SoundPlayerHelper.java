/*
 * Streams PCM sound buffers to an Android AudioTrack on a dedicated HandlerThread and reports
 * progress to subscribed AudioPlayerListeners. playData posts each buffer as a runnable to the
 * player thread. That runnable writes it in chunks while isPlaying holds, moves the notification
 * marker to the end of the written data and hands each written chunk to listeners. When the marker
 * fires after all sound is marked sent and the head has caught up with the written bytes, the
 * track is reset and listeners get onPlayingDone. Buffers given to the four-argument constructor
 * are kept and queued again by play(), and the track is rebuilt mid-play when the stream type or
 * audio attributes change.
 */
package ru.yandex.speechkit.internal;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ru.yandex.speechkit.AudioPlayer;
import ru.yandex.speechkit.AudioPlayerListener;
import ru.yandex.speechkit.SoundBuffer;
import ru.yandex.speechkit.SoundInfo;

public class SoundPlayerHelper implements AudioPlayer {

    /**
     * Copy-on-write so the player thread can iterate listeners while subscribe or unsubscribe
     * change the list from another thread.
     */
    @NonNull
    private final CopyOnWriteArrayList<AudioPlayerListener> listeners =
            new CopyOnWriteArrayList<AudioPlayerListener>(new ArrayList<AudioPlayerListener>());
    /**
     * Assigned only in startWorkingThread, which init calls on first use; marker callbacks and
     * buffer writes run on its looper.
     */
    @NonNull
    private Handler playerThreadHandler;
    private HandlerThread playerThread;
    private AudioTrack audioTrack;
    private SoundInfo soundInfo;
    /**
     * Read by the write loop on the player thread, which waits in 10 ms steps while it is false.
     */
    private volatile boolean isPlaying = false;
    /**
     * Sum of the durations of buffers queued since the last reset, in milliseconds.
     */
    private int durationMs = 0;
    /**
     * Bytes written to the current track since its last reset; the notification marker is set to
     * this divided by sampleSize.
     */
    private volatile int bytesWritten;
    private String timingFlowId;

    /**
     * Set by cancel to end the write loop; cleared when playData starts a new sound.
     */
    private boolean stopped = false;
    private boolean released = false;

    // true once playback of the current sound has begun in playData()
    private boolean onBeginCalled = false;

    private float gain = 1.0f;

    /**
     * Copied from soundInfo on each track creation and used to turn byte counts into playback head
     * positions and back.
     */
    private int sampleSize;

    /**
     * onMarkerReached finishes playback only once this is true; set by setDataEnd, by the replay
     * in play() and by the buffering constructor.
     */
    private volatile boolean allSoundSent;
    /**
     * Set by onPlayingDone so a later marker cannot report completion twice; play() also uses it
     * to decide whether to queue the stored buffers again.
     */
    private volatile boolean markerReachedAfterSoundSent;
    private boolean firstWrite = true;
    /**
     * Set together with completion in onMarkerReached; setDataEnd reads it alongside
     * markerReachedAfterSoundSent.
     */
    private volatile boolean onMarkerReachedCalled;
    // storing buffers to correctly replay the message
    private List<SoundBuffer> buffers = new LinkedList<SoundBuffer>();

    /**
     * Requested attributes; when non-null they take precedence over streamType for new tracks.
     */
    private AudioAttributes audioAttributes;
    /**
     * Attributes the current track was built with; a mismatch with audioAttributes makes the write
     * loop rebuild the track.
     */
    private AudioAttributes currentAudioAttributes;
    private volatile int streamType = AudioManager.STREAM_MUSIC;
    /**
     * Keeps the delayed check from reporting more than one underrun; each posted buffer clears it
     * again.
     */
    private volatile boolean bufferUnderrunDetected = false;


    /**
     * No track is created here; the first playData call initialises one from that buffer's
     * SoundInfo.
     */
    public SoundPlayerHelper(@NonNull final AudioPlayerListener listener) {
        SKLog.logMethod();
        this.listeners.add(listener);
    }

    public SoundPlayerHelper() {
        SKLog.logMethod();
    }

    /**
     * Builds a player for a complete sound. It creates the track at once, then splits firstBuffer
     * into chunks of AudioTrack.getMinBufferSize bytes kept in buffers. For example, 10000 bytes
     * with a minimum size of 4096 give chunks of 4096, 4096 and 1808. Nothing plays until play(),
     * which queues the chunks because onBeginCalled is still false. If the track cannot be
     * created, no chunks are stored.
     */
    public SoundPlayerHelper(@NonNull final AudioPlayerListener listener,
                             final @NonNull SoundBuffer firstBuffer,
                             final String timingFlowId,
                             int streamType) {
        SKLog.logMethod();
        this.listeners.add(listener);
        this.timingFlowId = timingFlowId;
        this.streamType = streamType;

        soundInfo = firstBuffer.getSoundInfo();
        if (!init(soundInfo)) {
            SKLog.e("Cannot create audio track with such sound info: " + soundInfo.toString());
            return;
        }
        int byteOffset = 0;
        final int dataLen = firstBuffer.getData().length;
        int bufferSize =
                AudioTrack.getMinBufferSize(soundInfo.getSampleRate(),
                        getChannelConfig(soundInfo.getChannelCount()),
                        getEncoding(soundInfo.getSampleSize()));

        while (byteOffset < dataLen) {
            final int byteCount = Math.min(bufferSize, dataLen - byteOffset);
            SoundBuffer newBuffer = new SoundBuffer(
                    Arrays.copyOfRange(firstBuffer.getData(), byteOffset, byteCount + byteOffset),
                    soundInfo);
            buffers.add(newBuffer);
            byteOffset += bufferSize;
        }
        isPlaying = false;
        // The whole sound is already known, so no setDataEnd call is needed.
        allSoundSent = true;
    }

    /**
     * Lets public methods log and return instead of touching a released track.
     */
    private boolean checkReleased() {
        if (released) {
            SKLog.e("Illegal usage: Player has been released");
            return true;
        }
        return false;
    }

    /**
     * Builds a new AudioTrack from soundInfo. On failure it reports error code 3 through
     * onPlayingError, which also cancels playback, and returns false. It registers the marker
     * listener on playerThreadHandler so callbacks run on the player thread, and applies the
     * stored gain.
     */
    private boolean createAudioTrack() {
        SKLog.logMethod();
        isPlaying = false;

        sampleSize = soundInfo.getSampleSize();
        int channelConfig =
                getChannelConfig(soundInfo.getChannelCount());
        int audioFormat = getEncoding(sampleSize);

        int minBufferSize =
                AudioTrack.getMinBufferSize(
                        soundInfo.getSampleRate(),
                        channelConfig,
                        audioFormat);

        SKLog.d(
                "Creating AudioTrack. Params: sampleRate=" +
                        soundInfo.getSampleRate() +
                        ", channelConfig=" +
                        channelConfig +
                        ", audioFormat=" + audioFormat +
                        ", minBufferSize=" + minBufferSize);

        try {
            audioTrack = createVersionDependentAudioTrack(
                    channelConfig,
                    audioFormat,
                    minBufferSize,
                    soundInfo.getSampleRate()
            );
        } catch (IllegalArgumentException e) {
            onPlayingError(new ru.yandex.speechkit.Error(3,
                    "Failed to create AudioTrack: " + e.getMessage()));
            return false;
        }
        if (audioTrack.getState() == AudioTrack.STATE_UNINITIALIZED) {
            onPlayingError(new ru.yandex.speechkit.Error(3,
                    "AudioTrack created in uninitialized state."));
            return false;
        }

        audioTrack.setPlaybackPositionUpdateListener(new AudioTrack.OnPlaybackPositionUpdateListener() {
            @Override
            public void onMarkerReached(final AudioTrack sourceAudioTrack) {
                // Locks on the player so the callback sees state consistent with the synchronized
                // public methods.
                synchronized (SoundPlayerHelper.this) {
                    // Callbacks from a track replaced by recreateAudioTrackInPlay are ignored.
                    if (sourceAudioTrack != audioTrack) {
                        // invoked for old AudioTrack
                        return;
                    }
                    // Handler() binds to the calling thread's looper, the player thread here. The
                    // check runs 50 ms later: if more sound is still expected and the head has
                    // caught up with everything written, listeners get onBufferUnderrun.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            synchronized (SoundPlayerHelper.this) {
                                // The track may have been replaced during the 50 ms delay.
                                if (sourceAudioTrack != audioTrack) {
                                    return;
                                }
                                int bytesPlayed = audioTrack.getPlaybackHeadPosition() * sampleSize;
                                if (!allSoundSent && !bufferUnderrunDetected) {
                                    if (isPlaying && audioTrack.getState() != AudioTrack.PLAYSTATE_PLAYING) {
                                        if (bytesPlayed >= bytesWritten) {
                                            onBufferUnderrun();
                                        }
                                    }
                                }
                            }
                        }
                    }, 50);

                    try {
                        int bytesPlayed = audioTrack.getPlaybackHeadPosition() * sampleSize;
                        SKLog.d("allSoundSent="
                                + allSoundSent
                                + ", markerReachedAfterSoundSent="
                                + markerReachedAfterSoundSent
                                + ", bytesPlayed="
                                + bytesPlayed
                                + ", bytesWritten="
                                + bytesWritten);

                        // Completes once, only after all sound is sent and the head sits exactly
                        // at the written bytes. For example, 8000 bytes with sampleSize 2 put the
                        // marker at 4000, and 4000 times 2 equals 8000. The bytesWritten check
                        // keeps a freshly reset track from finishing.
                        if (allSoundSent
                                && !markerReachedAfterSoundSent
                                && (bytesPlayed == bytesWritten)
                                && bytesWritten > 0) {
                            onMarkerReachedCalled = true;
                            onPlayingDone();
                        }

                    } catch (IllegalStateException exception) {
                        // A track in an illegal state is treated as finished playing.
                        SKLog.d("onMarkerReached. " + exception.getMessage());
                        onPlayingDone();
                    }
                }
            }

            @Override
            public void onPeriodicNotification(AudioTrack track) {
            }
        }, playerThreadHandler);

        setVolume(gain);
        return true;
    }

    /**
     * Uses the attributes-based constructor when attributes are set and records them in
     * currentAudioAttributes. Otherwise it uses the legacy constructor with streamType. Both
     * create a streaming track of minBufferSize bytes.
     */
    private AudioTrack createVersionDependentAudioTrack(
            int channelConfig,
            int audioFormat,
            int minBufferSize,
            int sampleRate) {
        AudioTrack audioTrack = null;
        if (audioAttributes != null) {
            audioTrack = new AudioTrack(
                    audioAttributes,
                    new AudioFormat.Builder()
                            .setSampleRate(sampleRate)
                            .setEncoding(audioFormat)
                            .setChannelMask(channelConfig)
                            .build(),
                    minBufferSize,
                    AudioTrack.MODE_STREAM,
                    AudioManager.AUDIO_SESSION_ID_GENERATE
            );
            currentAudioAttributes = audioAttributes;
        }
        if (audioTrack == null) {
            audioTrack = new AudioTrack(
                    streamType,
                    soundInfo.getSampleRate(),
                    channelConfig,
                    audioFormat,
                    minBufferSize,
                    AudioTrack.MODE_STREAM);
        }
        return audioTrack;
    }

    private void fireOnPlayingBegin() {
        SKLog.logMethod();
        for (AudioPlayerListener listener : listeners) {
            listener.onPlayingBegin();
        }
    }

    private void fireOnPlayingDone() {
        SKLog.logMethod();
        for (AudioPlayerListener listener : listeners) {
            listener.onPlayingDone();
        }
    }

    /**
     * Any channel count other than 1 maps to stereo.
     */
    private int getChannelConfig(int channelCount) {
        return channelCount == 1 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO;
    }

    /**
     * Any sample size other than 1 byte maps to 16-bit PCM.
     */
    private int getEncoding(int sampleSize) {
        return sampleSize == 1 ? AudioFormat.ENCODING_PCM_8BIT : AudioFormat.ENCODING_PCM_16BIT;
    }

    /**
     * Starts the player thread only once, so it is reused across tracks, then builds a track for
     * the given format.
     */
    private boolean init(@NonNull final SoundInfo soundInfo) {
        SKLog.logMethod();

        if (playerThread == null) {
            startWorkingThread();
        }
        this.soundInfo = soundInfo;

        return createAudioTrack();
    }

    private void onBufferUnderrun() {
        SKLog.logMethod();
        bufferUnderrunDetected = true;
        for (AudioPlayerListener listener : listeners) {
            listener.onBufferUnderrun();
        }
    }

    /**
     * Acts only while a track exists. It resets counters and onBeginCalled, so the next playData
     * starts a new sound, and marks completion before notifying listeners.
     */
    private synchronized void onPlayingDone() {
        SKLog.logMethod();
        if (audioTrack != null) {
            resetAudioTrack();
            isPlaying = false;

            markerReachedAfterSoundSent = true;

            fireOnPlayingDone();
        }
    }

    /**
     * Cancels first so the write loop stops before listeners hear of the error.
     */
    private void onPlayingError(@NonNull final ru.yandex.speechkit.Error error) {
        SKLog.logMethod();
        cancel();
        for (AudioPlayerListener listener : listeners) {
            listener.onPlayerError(error);
        }
    }

    private void onPlayingResumed() {
        SKLog.logMethod();
        for (AudioPlayerListener listener : listeners) {
            listener.onPlayingResumed();
        }
    }

    /**
     * Timing events are recorded only when a timing flow id was given to the constructor.
     */
    private void onTimingEvent(@NonNull final String event) {
        if (timingFlowId != null) {
            Timings.getInstance().addEvent(timingFlowId, timingFlowId + "." + event);
        }
    }

    /**
     * An empty buffer is reported as error code 9 and never posted.
     */
    private void postBufferToAudioTrack(final @NonNull SoundBuffer sndBuffer, final boolean last) {

        if (sndBuffer.getData().length == 0) {
            onPlayingError(new ru.yandex.speechkit.Error(9,
                    "Audio data length = 0"));
            return;
        }

        // Posted runnables run one after another on the player thread, so buffers reach the track
        // in the order playData received them.
        playerThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                int byteOffset = 0;
                bufferUnderrunDetected = false;
                final int dataLen = sndBuffer.getData().length;
                // Chunk size for each write comes from calculateBufferSize(1000).
                final int bufferSize = sndBuffer.getSoundInfo().calculateBufferSize(1000);

                try {
                    // Pausing makes the loop wait rather than exit; cancel sets stopped and ends
                    // it, dropping the unwritten rest.
                    while (byteOffset < dataLen && !stopped) {
                        if (!isPlaying()) {
                            Thread.sleep(10);
                            continue;
                        }

                        // Checked before writing so a changed stream type or attributes take
                        // effect before more data goes to the old track.
                        final boolean mustRecreateAudioTrack = shouldRecreateAudioTrack();
                        if (mustRecreateAudioTrack) {
                            recreateAudioTrackInPlay();
                            continue;
                        }
                        if (firstWrite) {
                            firstWrite = false;
                            onTimingEvent("BeforeWriteFirstBufferToAudioTrack");
                        }
                        final int byteCount = Math.min(bufferSize, dataLen - byteOffset);
                        final int bytesWritten = audioTrack.write(sndBuffer.getData(), byteOffset, byteCount);

                        // Checked again after writing; continuing without advancing byteOffset
                        // writes the same chunk again to the new track.
                        if (shouldRecreateAudioTrack()) {
                            recreateAudioTrackInPlay();
                            continue;
                        }
                        if (last) {
                            onTimingEvent("AfterWriteLastBufferToAudioTrack");
                        }

                        // A negative count is an AudioTrack error code; the exception becomes
                        // error code 3 through onPlayingError.
                        if (bytesWritten < 0) {
                            throw new Exception("audioTrack.write failed with error=" + bytesWritten);
                        }

                        SoundPlayerHelper.this.bytesWritten += bytesWritten;

                        // Marker at the end of written data, e.g. 3200 bytes with sampleSize 2
                        // give position 1600.
                        audioTrack.setNotificationMarkerPosition(SoundPlayerHelper.this.bytesWritten / sampleSize);

                        // Listeners get a direct copy in native byte order, rewound so reading
                        // starts at the chunk's first byte.
                        final ByteBuffer buffer = ByteBuffer.allocateDirect(bytesWritten);
                        buffer.order(ByteOrder.nativeOrder());
                        buffer.put(sndBuffer.getData(), byteOffset, bytesWritten);
                        buffer.position(0);

                        for (AudioPlayerListener listener : listeners) {
                            listener.onPlayingData(buffer, sndBuffer.getSoundInfo());
                        }
                        // Advances by the count actually written, so a partial write sends the
                        // remainder next pass.
                        byteOffset += bytesWritten;
                    }
                } catch (final Exception e) {
                    onPlayingError(new ru.yandex.speechkit.Error(3, e.getMessage()));
                }
            }
        });
    }

    /**
     * Replaces the track while playing. It zeroes the old marker, pauses and flushes the old
     * track, waits 150 ms and builds a new track. The old track is released whether or not that
     * succeeds. Counters restart because the new head starts at zero. A failure throws, which the
     * write loop turns into a player error.
     */
    private synchronized void recreateAudioTrackInPlay() throws InstantiationException {
        SKLog.logMethod();
        audioTrack.setNotificationMarkerPosition(0);

        // Only the old marker is cleared when not playing; no new track is built.
        if (!isPlaying) {
            return;
        }

        isPlaying = false;

        try {
            audioTrack.pause();
            audioTrack.flush();
        } catch (IllegalStateException ignore) {
        }

        try {
            Thread.sleep(150);
        } catch (Exception ignored) {
        }

        // remember old instance of the AudioTrack while the new one is going to be created
        final AudioTrack oldAudioTrack = audioTrack;
        final boolean result = createAudioTrack();

        if (result) {
            oldAudioTrack.release();
            durationMs = 0;
            bytesWritten = 0;
            audioTrack.play();
            isPlaying = true;
        } else {
            oldAudioTrack.release();
            throw new InstantiationException("createAudioTrack failed!");
        }
    }

    /**
     * Pause and flush errors are ignored so the track is still released and the field cleared.
     */
    private void releaseAudioTrack() {
        SKLog.logMethod();
        if (audioTrack != null) {
            try {
                audioTrack.pause();
                audioTrack.flush();
            } catch (final IllegalStateException ignore) {
            }
            audioTrack.release();
            audioTrack = null;
        }
    }

    /**
     * Clears per-sound state and stops the track but keeps it for reuse; any track error is
     * ignored.
     */
    private void resetAudioTrack() {
        SKLog.logMethod();
        durationMs = 0;
        bytesWritten = 0;
        onBeginCalled = false;
        int playbackHeadPosition = 0;
        try {
            if (audioTrack != null) {
                audioTrack.pause();
                audioTrack.flush();
                audioTrack.stop();
                // The head position is read only for the log line.
                playbackHeadPosition = audioTrack.getPlaybackHeadPosition();
            }
        } catch (final Exception ignored) {
        }
        SKLog.d("bytesWritten=" +
                bytesWritten +
                ". playbackHeadPosition=" +
                playbackHeadPosition);
    }

    /**
     * Compares attributes when they are set; otherwise compares streamType with the current
     * track's stream type.
     */
    private boolean shouldRecreateAudioTrack() {
        if (audioAttributes != null) {
            return !audioAttributes.equals(currentAudioAttributes);
        }
        return streamType != audioTrack.getStreamType();
    }

    private void startWorkingThread() {
        SKLog.logMethod();
        playerThread = new HandlerThread("PlayerThread");
        playerThread.start();
        playerThreadHandler = new Handler(playerThread.getLooper());
    }

    private void stopWorkingThread() {
        SKLog.logMethod();
        if (playerThread != null) {
            playerThread.quit();
            playerThread = null;
        }
    }

    /**
     * Stops the write loop and resets the track; the track and thread remain for later playData
     * calls.
     */
    @Override
    public synchronized void cancel() {
        SKLog.logMethod();
        stopped = true;
        isPlaying = false;
        resetAudioTrack();
    }

    /**
     * Destroys native handles held by listeners when this player is garbage collected.
     */
    @Override
    public void finalize() throws Throwable {
        SKLog.logMethod();
        super.finalize();
        for (AudioPlayerListener audioPlayerListener : listeners) {
            if (audioPlayerListener instanceof NativeHandleHolder) {
                ((NativeHandleHolder) audioPlayerListener).destroy();
            }
        }
    }

    @Override
    public AudioAttributes getAudioAttributes() {
        return audioAttributes;
    }

    /**
     * Head position in frames over the playback rate in Hz, e.g. 8000 frames at 16000 Hz give 500
     * ms; 0 without a track or on error.
     */
    public synchronized int getCurrentPositionMs() {
        if (audioTrack == null) {
            return 0;
        }
        try {
            return (int) ((audioTrack.getPlaybackHeadPosition() * 1.0f) / audioTrack.getPlaybackRate() * 1000.0f);
        } catch (IllegalStateException exp) {
            SKLog.e(exp.getMessage());
            return 0;
        }
    }

    public synchronized int getDurationMs() {
        return durationMs;
    }

    @Override
    public int getStreamType() {
        return streamType;
    }

    @Override
    public synchronized float getVolume() {
        return gain;
    }

    public synchronized boolean isPlaying() {
        return isPlaying;
    }

    /**
     * Clearing isPlaying makes the write loop wait; listeners hear of the pause only if the track
     * paused without error.
     */
    @Override
    public synchronized void pause() {
        SKLog.logMethod();
        if (checkReleased()) {
            return;
        }

        isPlaying = false;

        if (audioTrack != null) {
            try {
                audioTrack.pause();
                for (AudioPlayerListener listener : listeners) {
                    listener.onPlayingPaused();
                }
            } catch (final IllegalStateException exception) {
                SKLog.e(exception.getMessage());
            }
        }
    }

    /**
     * Ignores calls while already playing. It starts the track, reports a resume only if the track
     * was paused, and may queue the stored buffers again.
     */
    @Override
    public void play() {
        synchronized (this) {
            SKLog.logMethod();
            if (checkReleased()) {
                return;
            }
            if (isPlaying) {
                SKLog.d("isPlaying=true. play() skipped.");
                return;
            }

            isPlaying = true;
            if (audioTrack != null) {
                int audioTrackState = audioTrack.getPlayState();

                try {
                    audioTrack.play();
                    if (audioTrackState == AudioTrack.PLAYSTATE_PAUSED) {
                        onPlayingResumed();
                    }
                } catch (final IllegalStateException exception) {
                    SKLog.e(exception.getMessage());
                }
            }
            if (!buffers.isEmpty() && (markerReachedAfterSoundSent || !onBeginCalled)) {
                // if play is called after SoundPlayerHelper#SoundPlayerHelper(), !onBeginCalled is true;
                // after playing is done, markerReachedAfterSoundSent is true.
                // In both cases the stored buffers are queued again.
                SKLog.d("markerReachedAfterSoundSent or !onBeginCalled. Replay all buffers");
                // All stored buffers but the last are queued with last=false; the last gets
                // last=true so its write records the final timing event.
                for (int i = 0; i < buffers.size() - 1; i++) {
                    playData(buffers.get(i), false);
                }
                if (!buffers.isEmpty()) {
                    playData(buffers.get(buffers.size() - 1), true);
                }
                allSoundSent = true;
            }
        }
    }

    @Override
    public synchronized void playData(@NonNull final SoundBuffer sndBuffer) {
        playData(sndBuffer, false);
    }

    /**
     * Adds the buffer's duration, creates a track on first use and posts the buffer for writing.
     * The first buffer of a sound notifies listeners, starts playback and resets per-sound state.
     */
    public synchronized void playData(@NonNull final SoundBuffer sndBuffer,
                                      final boolean last) {
        if (checkReleased()) {
            return;
        }
        // Bytes to milliseconds, e.g. 32000 bytes with sample size 2 at 16000 Hz give 1000 ms.
        durationMs += sndBuffer.getData().length * 1000 / sndBuffer.getSoundInfo().getSampleSize() /
                sndBuffer.getSoundInfo().getSampleRate();
        if (audioTrack == null && !init(sndBuffer.getSoundInfo())) {
            return;
        }
        if (!onBeginCalled) {
            fireOnPlayingBegin();
            play();

            stopped = false;
            bytesWritten = 0;
            allSoundSent = false;
            onBeginCalled = true;
            onMarkerReachedCalled = false;
            markerReachedAfterSoundSent = false;
            firstWrite = true;
        }
        postBufferToAudioTrack(sndBuffer, last);
    }

    /**
     * Stops the thread and frees the track, then marks the player released so pause, play,
     * playData and setDataEnd return early.
     */
    @Override
    public synchronized void release() {
        SKLog.logMethod();
        cancel();
        if (audioTrack != null) {
            stopWorkingThread();
            releaseAudioTrack();
        }
        released = true;
    }

    /**
     * Takes effect at the next track creation or mid-play through shouldRecreateAudioTrack.
     */
    @Override
    public void setAudioAttributes(@NonNull AudioAttributes audioAttributes) {
        this.audioAttributes = audioAttributes;
    }

    /**
     * Marks that no more buffers will come so the marker callback can finish playback, and
     * finishes at once when the flags checked below allow it.
     */
    @Override
    public synchronized void setDataEnd() {
        SKLog.logMethod();
        if (checkReleased()) {
            return;
        }
        allSoundSent = true;

        // finish only if the marker has been reached but playing isn't marked done yet
        if (!markerReachedAfterSoundSent && onMarkerReachedCalled) {
            onPlayingDone();
        }
    }

    /**
     * Used only while no audio attributes are set.
     */
    @Override
    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }

    /**
     * Same gain on both channels; stored so tracks created later get it too.
     */
    @Override
    public synchronized void setVolume(float gain) {
        if (audioTrack != null) {
            audioTrack.setStereoVolume(gain, gain);
        }
        this.gain = gain;
    }

    /**
     * The contains check keeps a listener from being added twice.
     */
    @Override
    public synchronized void subscribe(@NonNull AudioPlayerListener listener) {
        SKLog.logMethod();
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public synchronized void unsubscribe(@NonNull AudioPlayerListener listener) {
        SKLog.logMethod();
        listeners.remove(listener);
    }
}
