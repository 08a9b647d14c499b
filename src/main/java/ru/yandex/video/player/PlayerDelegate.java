/*
 * Declares the callback contract a player uses to report playback, loading, decoder, DRM and ad
 * events to a listener, plus a small immutable position value. Observer gives nearly every
 * callback an empty default, so a listener overrides only the events it cares about. The exception
 * is onStop and onResumePlayback, which must be implemented. Position pairs a playback position
 * with a window index and compares by value, so it can serve as a map key or be serialized.
 */
package ru.yandex.video.player;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.decoder.DecoderCounters;

import org.jetbrains.annotations.NotNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import ru.yandex.video.data.Ad;
import ru.yandex.video.data.DrmType;
import ru.yandex.video.data.MediaCodecReuseLog;
import ru.yandex.video.data.MediaCodecSelectorLog;
import ru.yandex.video.data.StartFromCacheInfo;
import ru.yandex.video.data.StreamType;
import ru.yandex.video.data.VideoType;
import ru.yandex.video.player.impl.tracks.ExoPlayerTrack;
import ru.yandex.video.player.tracking.LoadCanceled;
import ru.yandex.video.player.tracking.LoadError;
import ru.yandex.video.player.tracks.TrackType;
import ru.yandex.video.player.utils.network.NetworkType;

/**
 * Declares no methods of its own and only groups the Observer contract and the Position value
 * type.
 */
public interface PlayerDelegate {

    /**
     * Has two abstract methods, onStop and onResumePlayback, so it cannot be written as a lambda
     * and every implementer must supply both.
     */
    interface Observer {
        default void onStartFromCacheInfoReady(@NotNull StartFromCacheInfo info) {}

        default void onAudioDecoderEnabled(@NotNull DecoderCounters counters) {}

        default void onSurfaceSizeChanged(int width, int height) {}

        default void onVideoDecoderEnabled(@NotNull DecoderCounters counters) {}

        default void onVideoDecoderInitialized(long initializationDurationMs, long currentTimeMilliseconds, @NotNull String decoderName) {}

        default void onVideoDecoderReleased(@NotNull String decoderName) {}

        default void onNoSupportedTracksForRenderer(@NotNull TrackType type, @NotNull String message) {}

        default void onAudioDecoderReleased(@NotNull String decoderName) {}

        default void onFirstFrame() {}

        default void onDataLoaded(long loadsCount, long bytesLoaded) {}

        default void onRepeat() {}

        default void onLoadError(@NotNull LoadError loadError) {}

        default void onVideoFramesDropped(int droppedFrames) {}

        default void onNewMediaItem(@NotNull String mediaItem, boolean manual) {}

        default void onNonFatalError(@NotNull PlaybackException error) {}

        default void onWillPlayWhenReadyChanged(boolean newWillPlayWhenReady) {}

        default void onAudioInputFormatChanged(@NotNull ExoPlayerTrack.ExoTrackFormat trackFormat, @NotNull MediaCodecReuseLog codecReuseLog) {}

        default void onVideoAndStreamTypeChanged(@NotNull VideoType videoType, @NotNull StreamType streamType) {}

        /**
         * Has no default, so each observer has to decide what a stop, with or without the reset
         * flag, means for it.
         */
        void onStop(boolean resetNeeded);

        default void onTracksChanged() {}

        default void onBandwidthSample(int elapsedMs, long bytes, long bitrate) {}

        default void onBandwidthEstimation(long bandwidthBitrate) {}

        default void onVideoInputFormatChanged(@NotNull ExoPlayerTrack.ExoTrackFormat trackFormat, @NotNull MediaCodecReuseLog codecReuseLog) {}

        default void onVideoSizeChanged(int width, int height) {}

        default void onPlaybackProgress(long position) {}

        default void onDecoderInitialized(@NotNull TrackType trackType, @NotNull String decoderName, @NotNull MediaCodecSelectorLog selectorLog) {}

        default void onTimelineLeftEdgeChanged(long leftEdgePositionMs) {}

        default void onPlaybackEnded() {}

        default void onBufferingStart() {}

        default void onSeek(long fromPosition, long toPosition) {}

        default void onBufferSizeChanged(long bufferSizeMs) {}

        default void onDurationChanged(long durationMs) {}

        default void onInitialBandwidthEstimatesAcquired(@NotNull LinkedHashMap<NetworkType, Long> estimates) {}

        default void onAdListChanged(@NotNull ArrayList<Ad> ads) {}

        default void onDrmSessionAcquired(@NotNull DrmType drmType) {}

        default void onBufferingEnd(int bufferingTime) {}

        default void onAdPodEnd() {}

        /**
         * Also abstract, so resuming playback must always be handled explicitly.
         */
        void onResumePlayback();

        default void onPausePlayback() {}

        default void onError(@NotNull PlaybackException error) {}

        /**
         * Overloaded with the two-argument onLoadCanceled below; the overloads differ in arity, so
         * each must be overridden separately to catch both kinds of report.
         */
        default void onLoadCanceled(@NotNull LoadCanceled loadCanceled) {}

        default void onPlaybackSpeedChanged() {}

        default void onAdPodStart(@NotNull Ad ad, int i) {}

        default void onAdStart(@NotNull Ad ad) {}

        default void onDrmKeysLoaded() {}

        default void onRepeatModeChanged(@NotNull RepeatMode repeatMode) {}

        default void onVideoChunkLoaded(int loadsCount) {}

        /**
         * Discards the key and forwards only the flag to onNetPerfEnabled. An observer that
         * overrides just onNetPerfEnabled therefore receives every status report, unless
         * onNetPerfStatus is itself overridden.
         */
        default void onNetPerfStatus(@NotNull String key, boolean value) {
            onNetPerfEnabled(value);
        }

        default void onAdEnd() {}

        default void onLoadCanceled(TrackType videoTrackType, Integer maxVideoBitrate) {
        }

        default void onBytesLoaded(long endRequestTime, final TrackType trackType) {
        }

        default void onNetPerfEnabled(final boolean enabled) {
        }
    }

    /**
     * Both fields are final and set once in the constructor, so an instance never changes after it
     * is built.
     */
    final class Position implements Serializable {
        public final long currentPosition;
        public final int currentWindowIndex;

        public Position(long currentPosition, int currentWindowIndex) {
            this.currentPosition = currentPosition;
            this.currentWindowIndex = currentWindowIndex;
        }

        /**
         * Two positions are equal only when both the position and the window index match exactly.
         * Because the class is final, the instanceof check keeps equality symmetric.
         */
        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Position)) {
                return false;
            }
            Position position = (Position) obj;
            return currentPosition == position.currentPosition &&
                    currentWindowIndex == position.currentWindowIndex;
        }

        @Override
        public int hashCode() {
            // Combines both fields so the hash agrees with equals; position 1000 in window 2 gives
            // 31 * 1000 + 2 = 31002.
            return 31 * Long.hashCode(currentPosition) + Integer.hashCode(currentWindowIndex);
        }

        @NonNull
        @Override
        public String toString() {
            // Prints both fields by name, for example "Position(currentPosition=1000,
            // currentWindowIndex=2)".
            return "Position(currentPosition=" + currentPosition + ", currentWindowIndex=" +
                    currentWindowIndex + ')';
        }
    }

}
