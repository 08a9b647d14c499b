/*
 * Plays PCM audio through an Android AudioTrack wrapped in SafeAudioTrack, rebuilding the track
 * whenever the sample format or playback mode changes. Every AudioSink call runs under one lock.
 * changePlaybackMode only records a request in a volatile field; the next start or pushData
 * applies it by releasing and recreating the track. A track exists only after start, so pause,
 * resume, cancel, finish and pushData do nothing before then. Mode 1 selects media usage and mode
 * 2 voice-communication usage.
 */
package com.yandex.io.shared;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import androidx.room.util.DBUtilApp;

import com.yandex.android.common.logger.Log;
import com.yandex.io.AudioSink;
import com.yandex.io.shared.playback.HasPlaybackMode;

import java.nio.ByteBuffer;
import java.util.Objects;

public final class AndroidAudioSink implements AudioSink, HasPlaybackMode {

    /**
     * Guards target and currentMode; every method here except changePlaybackMode synchronizes on
     * it, and createTrack is only called while it is held.
     */
    public final Object lock = new Object();

    // Must be accessed only with lock acquired
    public SafeAudioTrack target = null;

    // Must be accessed only with lock acquired; 1 is the media playback mode
    public int currentMode = 1;

    /**
     * Written without the lock by changePlaybackMode; comparing it with currentMode under the lock
     * shows whether the track must be rebuilt.
     */
    public volatile int requestedMode = 1;

    @Override
    public void start(int channelsCount, int sampleRate, int bytesPerSample) {
        synchronized (lock) {
            int channelConfig;
            // Channel count 1 maps to mono and 2 to stereo; any other value throws before the
            // existing track is touched.
            switch (channelsCount) {
                case 1:
                    channelConfig = AudioFormat.CHANNEL_OUT_MONO;
                    break;
                case 2:
                    channelConfig = AudioFormat.CHANNEL_OUT_STEREO;
                    break;
                default:
                    throw new IllegalArgumentException("Invalid channels count: " + channelsCount);
            }

            int audioFormat;
            // One byte per sample maps to 8-bit PCM and two bytes to 16-bit PCM.
            switch (bytesPerSample) {
                case 1:
                    audioFormat = AudioFormat.ENCODING_PCM_8BIT;
                    break;
                case 2:
                    audioFormat = AudioFormat.ENCODING_PCM_16BIT;
                    break;
                default:
                    throw new IllegalArgumentException("Invalid sample size: " + bytesPerSample);
            }

            // The old track is reused only if encoding, channel mask, sample rate and mode all
            // match; for example, a 16-bit stereo 44100 Hz track asked to start at 48000 Hz is
            // released and rebuilt.
            if (target != null) {
                AudioTrack delegate = (AudioTrack) target.delegate;
                boolean recreate = delegate.getAudioFormat() != audioFormat;
                recreate |= delegate.getChannelConfiguration() != channelConfig;
                recreate |= delegate.getSampleRate() != sampleRate;
                recreate |= currentMode != requestedMode;

                if (recreate) {
                    target.release();
                } else {
                    // The reused track resumes, and the return skips building a new one.
                    target.play();
                    return;
                }
            }

            // createTrack has already put the new track into play.
            target = createTrack(channelConfig, audioFormat, sampleRate);
        }
    }

    @Override
    public void pushData(ByteBuffer data) {
        synchronized (lock) {
            // Applies a pending mode change by rebuilding the track with the old track's channel
            // mask, encoding and sample rate, read from its delegate after release.
            if (currentMode != requestedMode && target != null) {
                target.release();

                if (Log.isEnabled()) {
                    Objects.toString(target);
                }

                AudioTrack prev = (AudioTrack) target.delegate;
                target = createTrack(prev.getChannelConfiguration(), prev.getAudioFormat(), prev.getSampleRate());
            }

            if (target != null) {
                int remaining = data.remaining();
                AudioTrack delegate = (AudioTrack) target.delegate;
                // The track state is only queried while logging is enabled
                if (Log.isEnabled()) {
                    delegate.getState();
                }
                try {
                    try {
                        if (Log.isEnabled()) {
                            data.toString();
                        }
                        // Blocks until all remaining bytes are accepted; exceptions from the write
                        // are caught and never reach the caller.
                        delegate.write(data, remaining, AudioTrack.WRITE_BLOCKING);
                    } catch (Exception e) {
                        DBUtilApp.assertsAreIgnored();
                    }
                } finally {
                    if (Log.isEnabled()) {
                        delegate.getState();
                    }
                }
                DBUtilApp.assertsAreIgnored();
            }
        }
    }

    @Override
    public void pause() {
        synchronized (lock) {
            if (target != null) {
                target.pause();
            }
        }
    }

    @Override
    public void resume() {
        synchronized (lock) {
            if (target != null) {
                target.play();
            }
        }
    }

    @Override
    public void cancel() {
        // Pause comes first because an AudioTrack flush only discards queued data on a paused or
        // stopped track; the track is then stopped, so queued audio is dropped rather than played.
        synchronized (lock) {
            if (target != null) {
                target.pause();
                AudioTrack delegate = (AudioTrack) target.delegate;
                if (Log.isEnabled()) {
                    delegate.getState();
                }
                try {
                    try {
                        delegate.flush();
                    } catch (Exception e) {
                        DBUtilApp.assertsAreIgnored();
                    }
                } finally {
                    if (Log.isEnabled()) {
                        delegate.getState();
                    }
                }

                target.stop();
            }
        }
    }

    @Override
    public void finish() {
        synchronized (lock) {
            if (target != null) {
                // Stops without flushing, so data already written to a streaming track still plays
                // out.
                target.stop();
            }
        }
    }

    @Override
    public void changePlaybackMode(int playbackMode) {
        // Takes effect only at the next start or pushData.
        requestedMode = playbackMode;
    }

    /**
     * Builds a streaming track with the platform's minimum buffer size for this format;
     * requestedMode chooses the usage, and the content type is speech in both modes.
     */
    public SafeAudioTrack createTrack(int channelConfig, int audioFormat, int sampleRate) {
        AudioAttributes.Builder builder = new AudioAttributes.Builder();
        switch (requestedMode) {
            case 2: // phone call
                builder.setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION);
                break;
            case 1: // media
                builder.setUsage(AudioAttributes.USAGE_MEDIA);
                break;
            default:
                throw new NullPointerException();
        }
        builder.setContentType(AudioAttributes.CONTENT_TYPE_SPEECH);

        AudioAttributes attributes = builder.build();
        AudioFormat format = new AudioFormat.Builder()
                .setSampleRate(sampleRate)
                .setEncoding(audioFormat)
                .setChannelMask(channelConfig)
                .build();

        int bufferSize = AudioTrack.getMinBufferSize(sampleRate, channelConfig, audioFormat);
        // Records which mode this track was built for, so later mismatches with requestedMode
        // reflect only newer requests.
        currentMode = requestedMode;
        AudioTrack audioTrack = new AudioTrack(attributes, format, bufferSize, AudioTrack.MODE_STREAM, AudioManager.AUDIO_SESSION_ID_GENERATE);

        audioTrack.getState();
        DBUtilApp.assertsAreIgnored();

        SafeAudioTrack wrapper = new SafeAudioTrack(audioTrack);
        // The new track starts playing before it is returned.
        wrapper.play();
        return wrapper;

    }

}
