/*
 * Keeps hold of the audio and video DecoderCounters that ExoPlayer hands out while each renderer
 * is enabled, together with dropped-frame and check-time baselines for each track. Enabling a
 * renderer stores its counters and zeroes its baselines; disabling drops the counters and zeroes
 * them again, so a later reading never compares against a previous renderer's totals.
 */
package ru.yandex.video.player.impl.listeners;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;

public final class InternalFrameDropObserver implements AnalyticsListener {
    /**
     * Baselines of dropped frames and of the last check time; each pair is 0 right after its
     * renderer is enabled or disabled.
     */
    public int lastDroppedAudioFrames;
    public int lastDroppedVideoFrames;
    public long lastAudioCheckTimestamp;
    public long lastVideoCheckTimestamp;
    public final Handler handler;
    /**
     * Null while the matching renderer is disabled, so any reader has to check before use.
     */
    public DecoderCounters audioCounters;
    public DecoderCounters videoCounters;

    public InternalFrameDropObserver(final Looper looper) {
        this.handler = new Handler(looper);
    }

    @Override
    public final void onAudioEnabled(final EventTime eventTime, final DecoderCounters decoderCounters) {
        this.audioCounters = decoderCounters;
        this.lastDroppedAudioFrames = 0;
        this.lastAudioCheckTimestamp = 0L;
    }

    @Override
    public final void onVideoEnabled(final EventTime eventTime, final DecoderCounters decoderCounters) {
        this.videoCounters = decoderCounters;
        this.lastDroppedVideoFrames = 0;
        this.lastVideoCheckTimestamp = 0L;
    }

    @Override
    public final void onAudioDisabled(final EventTime eventTime, final DecoderCounters decoderCounters) {
        this.audioCounters = null;
        this.lastDroppedAudioFrames = 0;
        this.lastAudioCheckTimestamp = 0L;
    }

    @Override
    public final void onVideoDisabled(final EventTime eventTime, final DecoderCounters decoderCounters) {
        this.videoCounters = null;
        this.lastDroppedVideoFrames = 0;
        this.lastVideoCheckTimestamp = 0L;
    }
}
