/*
 * Wraps one ExoPlayerDelegate operation in a no-argument function object: the constructor picks a
 * receiver lambda by `classId`, and `invoke` runs it against the delegate. Several branches build
 * further instances of this class and hand them to `exoPlayerProperThreadRunner.runOnProperThread`
 * or `runOnExoThread`, then cast the result. Ids and result types must therefore stay in step: 7
 * yields a Float speed, 3, 5 and 9 yield `PlayerDelegate.Position`, 12 yields `VideoType`, and 15
 * yields Boolean. Branch 1 returns a position snapshot and may reset live playback speed through
 * id 18, while branch 8 builds `PlaybackStats` from branches 3, 6, 5, 15 and 12.
 */
package ru.yandex.video.player.impl

import android.os.SystemClock

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.util.Util

import kotlin.jvm.functions.Function0
import kotlin.math.max

import ru.yandex.video.data.DrmType
import ru.yandex.video.data.PlaybackStats
import ru.yandex.video.data.VideoType
import ru.yandex.video.data.loadcontrol.LoadControlState
import ru.yandex.video.player.PlayerDelegate
import ru.yandex.video.player.tracks.TrackType

import timber.log.Timber

/**
 * One of the player operations of [ExoPlayerDelegate], selected by `classId`.
 * Any id above 17 resets the playback speed to normal.
 */
class ExoPlayerDelegatePauseLambda : Function0<Any?> {

    /**
     * Receiver for the chosen lambda; each branch reads the player, listeners and runners from it.
     */
    private val delegate: ExoPlayerDelegate

    /**
     * Typed with a receiver so branch bodies use delegate members unqualified; it is fixed once in
     * the constructor.
     */
    private val invokeCallback: ExoPlayerDelegate.() -> Any?

    constructor(delegate: ExoPlayerDelegate, classId: Int) {
        this.delegate = delegate
        // Negative ids also fall through to the final branch, so they reset the speed as well.
        invokeCallback = when (classId) {
            0 -> {
                {
                    // Pausing only clears `playWhenReady`; the player keeps its prepared state,
                    // unlike branch 17, which releases it.
                    exoPlayer.playWhenReady = false
                    Unit
                }
            }
            1 -> {
                {
                    exoPlayer.let { player ->
                        val currentPosition = player.currentPosition
                        if (player.isCurrentWindowLive) {
                            val currentWindow = player.currentTimeline.getWindow(
                                player.currentWindowIndex, tempWindow
                            )
                            val currentWindowStateValue = currentWindowStateProvider.currentWindowStateValue
                            val speed = (exoPlayerProperThreadRunner.runOnProperThread(
                                ExoPlayerDelegatePauseLambda(this, 7)
                            ) as Number).toFloat()
                            // `&&` binds tighter than `||`: reset when faster than normal beyond
                            // the default position, or slower than normal below zero. Example:
                            // default position 30000 ms, state 31000 and speed 1.5 give a reset.
                            if (currentWindowStateValue > Util.usToMs(
                                    currentWindow.defaultPositionUs
                                ) && speed > 1.0f || currentWindowStateValue < 0 && speed < 1.0f
                            ) {
                                // Id 18 lands in the final branch, which sets speed back to 1.0.
                                runOnExoThread(ExoPlayerDelegatePauseLambda(this, 18))
                                // The set is copied under the lock so observers run without
                                // holding it; a throwing observer is logged and the rest are still
                                // notified.
                                val observers = synchronized(observerDispatcher.observers) {
                                    observerDispatcher.observers.toHashSet()
                                }
                                for (observer in observers) {
                                    runCatching { observer.onPlaybackSpeedChanged() }
                                        .exceptionOrNull()
                                        ?.let { Timber.e(it, "notifyObservers") }
                                }
                            }
                        }
                        // Buffered-ahead time is `bufferedPosition - contentPosition`, e.g. 12000
                        // - 10000 = 2000 ms.
                        ExoPlayerDelegate.ExoThreadData(
                            currentPosition,
                            player.duration,
                            player.bufferedPosition - player.contentPosition,
                            player.isPlaying
                        )
                    }
                }
            }
            2 -> {
                {
                    exoPlayer.totalBufferedDuration
                }
            }
            3 -> {
                {
                    // A negative buffered position is clamped to 0.
                    exoPlayer.run { PlayerDelegate.Position(max(0L, bufferedPosition), currentWindowIndex) }
                }
            }
            4 -> {
                {
                    exoPlayer.duration.takeIf { it != C.TIME_UNSET } ?: C.TIME_UNSET
                }
            }
            5 -> {
                {
                    run {
                        // `false` disables shuffle order, so this is the last window in plain
                        // order.
                        val index = exoPlayer.currentTimeline.getLastWindowIndex(false)
                        // An empty timeline gives null and ends in the unset position below.
                        val window = exoPlayer.currentTimeline.takeIf { !it.isEmpty }?.getWindow(index, tempWindow)
                        val dynamicWindow = window?.takeIf { it.isDynamic }?.takeIf { it.isSeekable }
                        // Only a dynamic, seekable last window counts. For example,
                        // `defaultPositionUs` 5000000 becomes 5000 ms; otherwise the result is
                        // (-1, `C.INDEX_UNSET`).
                        if (dynamicWindow != null) {
                            PlayerDelegate.Position(Util.usToMs(dynamicWindow.defaultPositionUs), index)
                        } else {
                            PlayerDelegate.Position(-1L, C.INDEX_UNSET)
                        }
                    }
                }
            }
            6 -> {
                {
                    run {
                        // VOD gives null here, which makes the result `C.TIME_UNSET`.
                        val timelineCurrentPosition =
                            timelineChangeListener.videoType.takeIf { it != VideoType.VOD }
                                ?.let { getTimelineLeftEdge() + getPosition().currentPosition }
                        // The current server time is the stored diff plus the time elapsed since
                        // it was stored. For example, if it was stored at elapsed 1000 and now is
                        // 4000, the result is diff + 3000.
                        val serverTime =
                            diffServerAndLocalTimeListener.diffServerAndLocalTime.takeIf { it != C.TIME_UNSET }
                                ?.takeIf { diffServerAndLocalTimeListener.diffUpdateElapsedTime != C.TIME_UNSET }
                                ?.let { diff ->
                                    val elapsed = SystemClock.elapsedRealtime()
                                    elapsed - diffServerAndLocalTimeListener.diffUpdateElapsedTime + diff
                                }
                        // The result is server time minus timeline time, floored at 0, e.g. 100000
                        // - 98000 = 2000 ms. A missing or non-positive value on either side gives
                        // `C.TIME_UNSET`.
                        timelineCurrentPosition?.takeIf { it > 0 }?.let { startUnixTime ->
                            serverTime?.let { endUnixTime -> max(endUnixTime - startUnixTime, 0L) }
                        } ?: C.TIME_UNSET
                    }
                }
            }
            7 -> {
                {
                    exoPlayer.playbackParameters.speed
                }
            }
            8 -> {
                {
                    val stats = kotlin.run {
                        // In the IDLE state no stats are built and the consumer below is not
                        // called.
                        val playerState = exoPlayer.playbackState
                        val stats = playerState.takeIf { it != Player.STATE_IDLE }?.let {
                            val currentPosition = getPosition().currentPosition
                            PlaybackStats(
                                (exoPlayerProperThreadRunner.runOnProperThread(
                                    ExoPlayerDelegatePauseLambda(this, 3)
                                ) as PlayerDelegate.Position).currentPosition,
                                (exoPlayerProperThreadRunner.runOnProperThread(
                                    ExoPlayerDelegatePauseLambda(this, 6)
                                ) as Number).toLong(),
                                C.TIME_UNSET,
                                (exoPlayerProperThreadRunner.runOnProperThread(
                                    ExoPlayerDelegatePauseLambda(this, 5)
                                ) as PlayerDelegate.Position).currentPosition,
                                null,
                                exoPlayerProperThreadRunner.runOnProperThread(
                                    ExoPlayerDelegatePauseLambda(this, 15)
                                ) as Boolean,
                                currentPosition,
                                exoPlayerProperThreadRunner.runOnProperThread(
                                    ExoPlayerDelegatePauseLambda(this, 12)
                                ) as VideoType,
                                exoPlayer.playWhenReady,
                                getDuration(),
                                loadControl?.let { LoadControlState(it.loadControlBufferState).bufferState?.lastEstimatedMaxTargetBuffer } ?: -1L,
                                internalDrmSessionListener.run {
                                    // Video DRM type first, then audio; `DrmType.None` only when
                                    // `prepareDrm` is null, otherwise null.
                                    getCurrentDrmSessionType(TrackType.Video)
                                        ?: getCurrentDrmSessionType(TrackType.Audio)
                                        ?: DrmType.None.takeIf { prepareDrm == null }
                                },
                                playerState = exoPlayer.playbackState
                            )
                        }
                        stats
                    }
                    // Forwards the DRM type only for non-null stats and returns the stats, or
                    // null.
                    stats?.also { drmTypeConsumer.accept(it.drmType) }
                }
            }
            9 -> {
                {
                    // Like branch 3, but for the playback position, clamped to 0.
                    exoPlayer.run { PlayerDelegate.Position(max(0L, currentPosition), currentWindowIndex) }
                }
            }
            10 -> {
                {
                    val observers = synchronized(observerDispatcher.observers) {
                        observerDispatcher.observers.toHashSet()
                    }
                    for (observer in observers) {
                        runCatching { observer::class }
                            .exceptionOrNull()
                            ?.let { Timber.e(it, "notifyObservers") }
                    }
                    Unit
                }
            }
            11 -> {
                {
                    timelineChangeListener.streamType
                }
            }
            12 -> {
                {
                    timelineChangeListener.videoType
                }
            }
            13 -> {
                {
                    exoPlayer.volume
                }
            }
            14 -> {
                {
                    exoPlayer.isDeviceMuted
                }
            }
            15 -> {
                {
                    // True only when ready and set to play; buffering with `playWhenReady` set
                    // still gives false.
                    exoPlayer.run { playbackState == Player.STATE_READY && playWhenReady }
                }
            }
            16 -> {
                {
                    exoPlayer.isPlayingAd
                }
            }
            17 -> {
                {
                    exoPlayer.release()
                }
            }

            else -> {
                {
                    // Only speed changes; the current pitch is kept.
                    exoPlayer.playbackParameters =
                        PlaybackParameters(1.0f, exoPlayer.playbackParameters.pitch)
                    Unit
                }
            }
        }
    }

    /**
     * Runs the stored lambda with `delegate` as receiver and returns its result unchanged.
     */
    override fun invoke(): Any? = delegate.invokeCallback()
}
