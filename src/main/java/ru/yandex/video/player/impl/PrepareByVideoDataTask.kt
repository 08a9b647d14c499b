/*
 * Runnable that holds the prepare arguments for a VideoData object and, when run, wraps the data
 * in a ByVideoData launch type and passes it to prepareInExecutor together with the start
 * position, autoplay flag, delay, attempt, referrer, preload flag and playback parameters.
 */
package ru.yandex.video.player.impl

import ru.yandex.video.data.PlaybackParameters
import ru.yandex.video.data.dto.VideoData
import ru.yandex.video.player.PlayerAnalyticsObserver.PreparingParams
import ru.yandex.video.player.impl.source.LaunchType

class PrepareByVideoDataTask(
    private val impl: OptimizedYandexPlayerImpl,
    private val videoData: VideoData,
    private val startPosition: Long?,
    private val autoPlay: Boolean,
    private val params: PreparingParams,
    private val delayMs: Long,
    private val attempt: Int,
    private val referrer: String?,
    private val preload: Boolean,
    private val playbackParameters: PlaybackParameters?
) : Runnable {

    override fun run() {
        val launchType = LaunchType.ByVideoData(videoData)
        impl.prepareInExecutor(
            launchType,
            startPosition,
            autoPlay,
            params,
            delayMs,
            attempt,
            referrer,
            preload,
            playbackParameters
        )
    }
}
