/*
 * Plays streamed PCM through an Android AudioTrack and reports when everything written has played.
 * start() picks the channel mask and encoding and takes a track from getTrack, which reuses the
 * current one while format and audio attributes still match. It then starts the track and attaches
 * an optional Visualizer-based characteristics provider to the track's session. pushData() writes
 * each buffer blocking and moves the notification marker to the last written frame, so
 * onMarkerReached can signal the end once no newer data is pending.
 */
package com.yandex.quark.audio;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.media.audiofx.Visualizer;

import com.yandex.quark.audio.characteristics.AudioCharacteristicsListener;
import com.yandex.quark.context.impl.QuarkContextImpl;
import com.yandex.quark.core.common.internal.logger.QuarkProxyLogger;
import com.yandex.quark.jni.interfaces.QuarkNative;

import jason.statham.JasonCodeRunner;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.internal.http.StatusLine;

import yads.bl0$$ExternalSyntheticLambda0;

public final class DefaultAudioSink implements AudioSink, AudioTrack.OnPlaybackPositionUpdateListener {

    /**
     * Bytes the track accepted since the last start, cancel or finish; equal to
     * expectedTotalBytesWritten whenever no pushData is running.
     */
    public int bytesWrittenSoFar;

    /**
     * Total the running pushData aims for. It is raised before the blocking write, so a marker
     * callback during the write sees unequal counters and is ignored.
     */
    public int expectedTotalBytesWritten;

    /**
     * Bytes per sample from start(); pushData divides byte totals by it to get marker frames.
     */
    public int sampleSize;

    public final QuarkContextImpl quarkContext;

    /**
     * usageType and contentType are the defaults used while no custom value is set.
     */
    public DefaultAudioSink(QuarkContextImpl quarkContext, UsageType usageType, ContentType contentType)
    {
        this.quarkContext = quarkContext;
        this.usageType = usageType;
        this.contentType = contentType;
    }

    public final UsageType usageType;

    public final ContentType contentType;

    /**
     * Overrides usageType when non-null; takes effect when getTrack next runs in start().
     */
    public UsageType customUsageType;

    public ContentType customContentType;

    /**
     * Effective types the current track was built with; getTrack compares against them to decide
     * reuse.
     */
    public UsageType currentUsageType;

    public ContentType currentContentType;

    /**
     * Current track; null until the first start().
     */
    public AudioTrack target;

    public AudioSinkListener audioSinkListener;

    public AudioCharacteristicsListener audioCharacteristicsListener;

    /**
     * Holds the Visualizer in message, the listener in protocol and the session id in code; null
     * while no listener or no track is set.
     */
    public StatusLine audioCharacteristicsProvider;



    /**
     * Pause and flush before stop() discard audio still queued, unlike finish(), and the counters
     * are zeroed for the next push. Without a track nothing happens.
     */
    @Override
    public final void cancel()
    {
        final AudioTrack target = this.target;
        if (target != null)
        {
            this.quarkContext.logI("Audio", "cancel");
            target.pause();
            target.flush();
            target.stop();
            this.quarkContext.logD("Audio", "Cancelled playback");
            this.bytesWrittenSoFar = 0;
            this.expectedTotalBytesWritten = 0;
        }
    }

    /**
     * Reports a last 0.0 level, detaches the capture listener and releases the Visualizer. The
     * field is cleared even when it was already null, so repeated calls are harmless.
     */
    public final void destroyAudioCharacteristicsProvider()
    {
        final StatusLine audioCharacteristicsProvider = this.audioCharacteristicsProvider;
        if (audioCharacteristicsProvider != null)
        {
            final Visualizer message = (Visualizer)audioCharacteristicsProvider.message;
            message.setEnabled(false);
            ((AudioCharacteristicsListener)audioCharacteristicsProvider.protocol).onAudioCharacteristics(0.0f);
            message.setDataCaptureListener(null, 0, false, false);
            message.release();
        }
        this.audioCharacteristicsProvider = null;
    }

    /**
     * stop() on a streaming track lets written data play out. With both counters zeroed, a marker
     * reached afterwards still passes the check in onMarkerReached.
     */
    @Override
    public final void finish()
    {
        final AudioTrack target = this.target;
        if (target != null)
        {
            this.quarkContext.logI("Audio", "stop");
            target.stop();
            this.quarkContext.logD("Audio", "Stopped playback");
            this.bytesWrittenSoFar = 0;
            this.expectedTotalBytesWritten = 0;
        }
    }

    /**
     * Uses the custom types if set, else the defaults, and returns the current track when those
     * types, encoding, channel mask and sample rate all match. Otherwise it releases the old
     * track, records the new types and builds a streaming track, which the caller stores in
     * target. Example: setting MUSIC after a SPEECH track was built forces a rebuild at the next
     * start, even with an identical format.
     */
    public final AudioTrack getTrack(final int encoding, final int channelMask, final int sampleRate) {
        final AudioTrack target = this.target;
        UsageType customUsageType;
        if ((customUsageType = this.customUsageType) == null) {
            customUsageType = this.usageType;
        }
        ContentType customContentType;
        if ((customContentType = this.customContentType) == null) {
            customContentType = this.contentType;
        }
        if (this.currentUsageType == customUsageType && this.currentContentType == customContentType && target != null && target.getAudioFormat() == encoding && target.getChannelConfiguration() == channelMask && target.getSampleRate() == sampleRate) {
            return target;
        }
        if (target != null) {
            target.release();
        }
        this.currentUsageType = customUsageType;
        this.currentContentType = customContentType;
        // The provider's Visualizer belongs to the old track's session.
        this.destroyAudioCharacteristicsProvider();
        final AudioAttributes.Builder builder = new AudioAttributes.Builder();
        final int audioContentType;
        switch (customContentType) {
            case SPEECH:
                audioContentType = AudioAttributes.CONTENT_TYPE_SPEECH;
                break;
            case MUSIC:
                audioContentType = AudioAttributes.CONTENT_TYPE_MUSIC;
                break;
            case UNKNOWN:
                audioContentType = AudioAttributes.CONTENT_TYPE_UNKNOWN;
                break;
            // Only reached for a value outside the three constants; the helper runs and null is
            // returned.
            default:
                bl0$$ExternalSyntheticLambda0.m();
                return null;
        }
        final AudioAttributes.Builder contentTypeBuilder = builder.setContentType(audioContentType);
        final int usage;
        switch (customUsageType) {
            case MEDIA:
                usage = AudioAttributes.USAGE_MEDIA;
                break;
            case ASSISTANT:
                usage = AudioAttributes.USAGE_ASSISTANT;
                break;
            case VOICE_COMMUNICATION:
                usage = AudioAttributes.USAGE_VOICE_COMMUNICATION;
                break;
            default:
                bl0$$ExternalSyntheticLambda0.m();
                return null;
        }
        final AudioAttributes attributes = contentTypeBuilder.setUsage(usage).build();
        final AudioFormat format = new AudioFormat.Builder().setSampleRate(sampleRate).setEncoding(encoding).setChannelMask(channelMask).build();
        // Smallest buffer the platform accepts for this format. Session id 0 is
        // AudioManager.AUDIO_SESSION_ID_GENERATE, so each new track gets its own session.
        final int minBufferSize = AudioTrack.getMinBufferSize(sampleRate, channelMask, encoding);
        return new AudioTrack(attributes, format, minBufferSize, AudioTrack.MODE_STREAM, 0);
    }

    /**
     * Ignored while a write is pending, since the marker then belongs to an earlier push. The
     * listener is told playback finished only while its flag is true, and start() resets that flag
     * to false. The Visualizer is then disabled and a final 0.0 level sent.
     */
    @Override
    public void onMarkerReached(final AudioTrack audioTrack) {
        final int bytesWrittenSoFar = this.bytesWrittenSoFar;
        final int expectedTotalBytesWritten = this.expectedTotalBytesWritten;
        if (bytesWrittenSoFar == expectedTotalBytesWritten) {
            final AudioSinkListener audioSinkListener = this.audioSinkListener;
            if (audioSinkListener != null) {
                final JasonCodeRunner runner = (JasonCodeRunner)audioSinkListener;
                if (((AtomicBoolean)runner.context).get()) {
                    ((QuarkNative)runner.debugger).didFinishPlayback();
                    ((QuarkContextImpl)runner.printer).logI("Audio", "track finished playing");
                }
            }
            final StatusLine audioCharacteristicsProvider = this.audioCharacteristicsProvider;
            if (audioCharacteristicsProvider != null) {
                ((Visualizer)audioCharacteristicsProvider.message).setEnabled(false);
                ((AudioCharacteristicsListener)audioCharacteristicsProvider.protocol).onAudioCharacteristics(0.0f);
            }
        }
    }

    @Override
    public final void onPeriodicNotification(final AudioTrack audioTrack) {
        // ignore
    }

    /**
     * Pauses without flushing, so resume() continues where it stopped; the provider is disabled
     * and reports 0.0 while paused.
     */
    @Override
    public final void pause() {
        this.quarkContext.logI("Audio", "pause");
        final AudioTrack target = this.target;
        if (target != null) {
            target.pause();
        }
        final StatusLine audioCharacteristicsProvider = this.audioCharacteristicsProvider;
        if (audioCharacteristicsProvider != null) {
            ((Visualizer)audioCharacteristicsProvider.message).setEnabled(false);
            ((AudioCharacteristicsListener)audioCharacteristicsProvider.protocol).onAudioCharacteristics(0.0f);
        }
    }

    /**
     * Example with sampleSize 2: bytesWrittenSoFar 4000 and 3200 bytes remaining give a target of
     * 7200 and marker frame 3600. If only 2000 bytes are accepted, the target, marker and
     * bytesWrittenSoFar become 6000, 3000 and 6000. A negative result is an AudioTrack error code;
     * it is logged, then cancel() discards queued audio and zeroes both counters. Without a track
     * the buffer is left unread.
     */
    @Override
    public final void pushData(final ByteBuffer byteBuffer) {
        final String pushMessage = "pushData: " + byteBuffer.remaining();
        final QuarkContextImpl quarkContext = this.quarkContext;
        final QuarkProxyLogger logger = quarkContext.logger;
        logger.verbose("Audio", pushMessage);
        final AudioTrack target = this.target;
        if (target != null) {
            final int remaining = byteBuffer.remaining();
            this.expectedTotalBytesWritten = this.bytesWrittenSoFar + remaining;
            // Notify when playback reaches the end of the written data.
            int lastFrameNumber = this.expectedTotalBytesWritten / this.sampleSize;
            final AudioTrack target2 = this.target;
            if (target2 != null) {
                target2.setNotificationMarkerPosition(lastFrameNumber);
            }
            final int write = target.write(byteBuffer, byteBuffer.remaining(), AudioTrack.WRITE_BLOCKING);
            if (write < 0) {
                quarkContext.logD("AudioSink", "AudioStreamError[" + ("Failed to write audio data error=" + write) + "]");
                this.cancel();
            } else {
                // After a short write the marker is pulled back to the last frame actually queued;
                // otherwise onMarkerReached would wait for a frame that never plays.
                if (write != remaining) {
                    this.expectedTotalBytesWritten = this.bytesWrittenSoFar + write;
                    lastFrameNumber = this.expectedTotalBytesWritten / this.sampleSize;
                    final AudioTrack target3 = this.target;
                    if (target3 != null) {
                        target3.setNotificationMarkerPosition(lastFrameNumber);
                    }
                }
                this.bytesWrittenSoFar += write;
            }
            logger.verbose("Audio", "current frame after push = " + target.getPlaybackHeadPosition() + ", prev marker position = " + target.getNotificationMarkerPosition());
            logger.verbose("Audio", "setNotificationMarkerPosition: lastFrameNumber=" + lastFrameNumber + " bytesWrittenSoFar=" + this.bytesWrittenSoFar + " actualBytesWritten=" + write + " ");
        }
    }

    @Override
    public final void resume() {
        this.quarkContext.logI("Audio", "play");
        final AudioTrack target = this.target;
        if (target != null) {
            target.play();
        }
        final StatusLine audioCharacteristicsProvider = this.audioCharacteristicsProvider;
        if (audioCharacteristicsProvider != null) {
            ((Visualizer)audioCharacteristicsProvider.message).setEnabled(true);
        }
    }

    /**
     * The old provider is dropped first, and a null listener leaves none. Before any track exists
     * the listener is only stored, and start() attaches it later.
     */
    @Override
    public final void setAudioCharacteristicsListener(final AudioCharacteristicsListener audioCharacteristicsListener) {
        this.destroyAudioCharacteristicsProvider();
        this.audioCharacteristicsListener = audioCharacteristicsListener;
        if (audioCharacteristicsListener == null) {
            return;
        }
        this.setupAudioCharacteristicsListener();
    }

    /**
     * Only stored; getTrack applies it at the next start().
     */
    @Override
    public final void setCustomContentType(final ContentType customContentType) {
        this.customContentType = customContentType;
    }

    /**
     * Only stored; getTrack applies it at the next start().
     */
    @Override
    public final void setCustomUsageType(final UsageType customUsageType) {
        this.customUsageType = customUsageType;
    }

    /**
     * Must be a JasonCodeRunner: start() and onMarkerReached cast it to reach its flag and
     * callbacks.
     */
    @Override
    public final void setListener(final AudioSinkListener audioSinkListener) {
        this.audioSinkListener = audioSinkListener;
    }

    /**
     * Creates a provider only when a track and a listener exist and none is bound to the track's
     * session id yet, so repeated calls keep the current Visualizer.
     */
    public final void setupAudioCharacteristicsListener() {
        final AudioTrack target = this.target;
        if (target != null) {
            final int audioSessionId = target.getAudioSessionId();
            final AudioCharacteristicsListener audioCharacteristicsListener = this.audioCharacteristicsListener;
            if (audioCharacteristicsListener != null) {
                final StatusLine audioCharacteristicsProvider = this.audioCharacteristicsProvider;
                if (audioCharacteristicsProvider == null || audioCharacteristicsProvider.code != audioSessionId) {
                    this.destroyAudioCharacteristicsProvider();
                    this.audioCharacteristicsProvider = new StatusLine(audioSessionId, audioCharacteristicsListener);
                }
            }
        }
    }

    /**
     * Channels 1 and 2 map to mono and stereo, and sample sizes 1 and 2 to 8-bit and 16-bit PCM.
     * Other values go to the helper with a message, and 0 is used if it returns. Any exception is
     * logged, and cancel() stops whatever track was stored.
     */
    @Override
    public final void start(final int channels, final int sampleRate, final int sampleSize) {
        final String message = "start channels=" + channels + " sampleRate=" + sampleRate + " sampleSize=" + sampleSize;

        final QuarkContextImpl quarkContext = this.quarkContext;
        quarkContext.logI("Audio", message);

        try {
            int channelsOut;
            if (channels == 1) {
                channelsOut = AudioFormat.CHANNEL_OUT_MONO;
            }
            else if (channels == 2) {
                channelsOut = AudioFormat.CHANNEL_OUT_STEREO;
            }
            else {
                bl0$$ExternalSyntheticLambda0.m$1("Invalid channels count: " + channels);
                channelsOut = 0;
            }
            int encoding;
            if (sampleSize == 1) {
                encoding = AudioFormat.ENCODING_PCM_8BIT;
            }
            else if (sampleSize == 2) {
                encoding = AudioFormat.ENCODING_PCM_16BIT;
            }
            else {
                bl0$$ExternalSyntheticLambda0.m$1("Invalid sample size: " + sampleSize);
                encoding = 0;
            }
            this.sampleSize = sampleSize;
            final AudioTrack track = this.getTrack(encoding, channelsOut, sampleRate);
            this.target = track;
            this.bytesWrittenSoFar = 0;
            this.expectedTotalBytesWritten = 0;
            // Without this, onMarkerReached never runs and the end of playback is never reported.
            track.setPlaybackPositionUpdateListener(this);
            track.play();
            // A rebuilt track has a new session, so a provider is created for it here; a reused
            // track keeps any provider it had.
            this.setupAudioCharacteristicsListener();
            final StatusLine audioCharacteristicsProvider = this.audioCharacteristicsProvider;
            if (audioCharacteristicsProvider != null) {
                audioCharacteristicsProvider.start();
            }
            final AudioSinkListener audioSinkListener = this.audioSinkListener;
            // Clears the listener's flag for this playback; onMarkerReached reports only once the
            // flag is true again.
            if (audioSinkListener != null) {
                ((AtomicBoolean)((JasonCodeRunner)audioSinkListener).context).getAndSet(false);
            }
        }
        catch (Exception ex) {
            final String message2 = ex.getMessage();
            final String s2 = (message2 != null) ? message2 : "";
            quarkContext.logD("AudioSink", "AudioStreamError[" + s2 + "]");
            this.cancel();
        }
    }


}
