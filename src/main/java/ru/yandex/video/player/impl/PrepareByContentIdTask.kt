/*
 * Runnable that holds the prepare arguments for a content id and, when run, passes them to
 * prepareInExecutor with a ByContentId launch type.
 */
package ru.yandex.video.player.impl

import ru.yandex.video.data.PlaybackParameters
import ru.yandex.video.player.PlayerAnalyticsObserver.PreparingParams
import ru.yandex.video.player.impl.source.LaunchType

class PrepareByContentIdTask(
    private val impl: OptimizedYandexPlayerImpl,
    private val contentId: String,
    private val startPosition: Long?,
    private val autoPlay: Boolean,
    private val params: PreparingParams,
    private val delayMs: Long,
    private val attempt: Int,
    private val preload: Boolean,
    private val playbackParameters: PlaybackParameters?
) : Runnable {

    override fun run() {
        val launchType = LaunchType.ByContentId(contentId)
        // The argument after attempt is null here, while PrepareByVideoDataTask passes its
        // referrer in that position.
        impl.prepareInExecutor(
            launchType,
            startPosition,
            autoPlay,
            params,
            delayMs,
            attempt,
            null,
            preload,
            playbackParameters
        )
    }
}
