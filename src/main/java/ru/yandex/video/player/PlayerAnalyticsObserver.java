package ru.yandex.video.player;

import com.google.android.exoplayer2.decoder.DecoderCounters;

import ru.yandex.video.data.MediaCodecReuseLog;
import ru.yandex.video.data.MediaCodecSelectorLog;
import ru.yandex.video.player.impl.tracks.ExoPlayerTrack;
import ru.yandex.video.player.tracks.TrackType;

/**
 * Decoder and quality events for analytics. Every callback does nothing by default, so an
 * implementation overrides just the events it handles.
 */
public interface PlayerAnalyticsObserver {
    default void onVideoDecoderEnabled(DecoderCounters decoderCounters) {}

    default void onAudioDecoderEnabled(DecoderCounters decoderCounters) {}

    default void onDecoderInitialized(TrackType trackType, String decoderName, MediaCodecSelectorLog log) {}

    default void onVideoInputFormatChanged(ExoPlayerTrack.ExoTrackFormat format, MediaCodecReuseLog log) {}

    default void onAudioInputFormatChanged(ExoPlayerTrack.ExoTrackFormat format, MediaCodecReuseLog log) {}

    default void onUserManuallySelectedQuality(Integer videoQuality) {}
}
