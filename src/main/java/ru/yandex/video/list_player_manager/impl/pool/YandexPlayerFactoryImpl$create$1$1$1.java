/*
 * Adapts a decoder usage helper to the player analytics observer interface: each of the five
 * decoder and input-format callbacks passes its arguments unchanged to the helper given at
 * construction, with no state of its own.
 */
package ru.yandex.video.list_player_manager.impl.pool;

import com.google.android.exoplayer2.decoder.DecoderCounters;
import ru.yandex.video.data.MediaCodecReuseLog;
import ru.yandex.video.data.MediaCodecSelectorLog;
import ru.yandex.video.debug.DecoderUsageHelper;
import ru.yandex.video.player.PlayerAnalyticsObserver;
import ru.yandex.video.player.impl.tracks.ExoPlayerTrack;
import ru.yandex.video.player.tracks.TrackType;

public final class YandexPlayerFactoryImpl$create$1$1$1 implements PlayerAnalyticsObserver {
    /**
     * Set once by the constructor and shared by every callback; it is never null-checked, so a
     * null helper makes the first callback throw NullPointerException.
     */
    public final DecoderUsageHelper $decoderUsageHelper;

    public YandexPlayerFactoryImpl$create$1$1$1(DecoderUsageHelper decoderUsageHelper) {
        this.$decoderUsageHelper = decoderUsageHelper;
    }

    @Override
    public final void onVideoDecoderEnabled(DecoderCounters decoderCounters) {
        this.$decoderUsageHelper.onVideoDecoderEnabled(decoderCounters);
    }

    @Override
    public final void onAudioDecoderEnabled(DecoderCounters decoderCounters) {
        this.$decoderUsageHelper.onAudioDecoderEnabled(decoderCounters);
    }

    @Override
    public final void onDecoderInitialized(TrackType trackType, String decoderName, MediaCodecSelectorLog log) {
        this.$decoderUsageHelper.onDecoderInitialized(trackType, decoderName, log);
    }

    @Override
    public final void onVideoInputFormatChanged(ExoPlayerTrack.ExoTrackFormat format, MediaCodecReuseLog log) {
        this.$decoderUsageHelper.onVideoInputFormatChanged(format, log);
    }

    @Override
    public final void onAudioInputFormatChanged(ExoPlayerTrack.ExoTrackFormat format, MediaCodecReuseLog log) {
        this.$decoderUsageHelper.onAudioInputFormatChanged(format, log);
    }
}
