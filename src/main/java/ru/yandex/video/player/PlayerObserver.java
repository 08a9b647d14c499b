/*
 * Lists the player-level events a client can listen for: track changes, progress, seeks,
 * buffering, ads, errors, speed and repeat changes, and release. Every method has an empty
 * default, so an observer overrides only the events it cares about, and unhandled events are
 * silently ignored. Compared with PlayerDelegate.Observer, this interface carries higher-level
 * items such as VideoData, Track objects and an ExoPlayerWrapper, and it has no abstract methods.
 */
package ru.yandex.video.player;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import ru.yandex.video.data.Ad;
import ru.yandex.video.data.dto.VideoData;
import ru.yandex.video.player.impl.ExoPlayerWrapper;
import ru.yandex.video.player.tracks.Track;

public interface PlayerObserver {

    /**
     * The current and previous tracks may be null, for example before any track has been chosen.
     * The third parameter carries no nullability annotation.
     */
    default void onTracksChanged(@Nullable Track currentTrack, @Nullable Track previousTrack, Track track) {}

    default void onPlaybackProgress(long position) {}

    /**
     * Hands over the wrapper of the hidden player once it is ready, so the observer can act on
     * that secondary instance.
     */
    default void onHidedPlayerReady(@NonNull ExoPlayerWrapper hidedPlayerWrapper) {}

    default void onWillPlayWhenReadyChanged(boolean newWillPlayWhenReady) {}

    default void onTimelineLeftEdgeChanged(long leftEdgePositionMs) {}

    default void onPlaybackSpeedChanged() {}

    default void onRepeat() {}

    default void onReadyForFirstPlayback() {}

    /**
     * Unlike PlayerDelegate.Observer.onAdListChanged, this takes a List rather than an ArrayList,
     * so any list implementation may arrive.
     */
    default void onAdListChanged(@NonNull List<Ad> ads) {}

    default void onRepeatModeChanged(@NonNull RepeatMode repeatMode) {}

    default void onAdStart(@NonNull Ad ad) {}

    default void onResumePlayback() {}

    default void onLoadingFinished() {}

    default void onSeek(long fromPosition, long toPosition) {}

    default void onAdEnd() {}

    default void onEngineBufferingStart() {}

    default void onLoadingStart() {}

    default void onAdPodEnd() {}

    default void onVideoSizeChanged(int widthPx, int heightPx) {}

    default void onEnginePrepared(@NonNull VideoData videoData) {}

    default void onDrmKeysLoaded() {}

    default void onBufferSizeChanged(long bufferSize) {}

    default void onPlaybackError(@NonNull PlaybackException error) {}

    default void onPausePlayback() {}

    default void onContentDurationChanged(long durationMs) {}

    default void onEngineBufferingEnd() {}

    default void onVideoDataPrepared(@NonNull VideoData videoData) {}

    /**
     * Takes only the Ad. The int parameter of PlayerDelegate.Observer.onAdPodStart is not passed
     * on here.
     */
    default void onAdPodStart(@NonNull Ad ad) {}

    default void onFirstFrame() {}

    default void onPlaybackEnded() {}

    default void onStopPlayback() {}

    /**
     * Empty by default, like every other callback in this interface.
     */
    default void onPlayerReleased() {}
}
