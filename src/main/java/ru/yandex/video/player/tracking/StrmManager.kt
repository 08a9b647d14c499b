package ru.yandex.video.player.tracking

import ru.yandex.video.data.dto.VideoData
import ru.yandex.video.player.YandexPlayer

/** Streaming tracking of one player: started and paused with playback, it also expands manifest URLs. */
interface StrmManager {
    val strmEventLogger: StrmEventLogger?

    fun getCurrentAdditionalParameters(): Map<String, Any?>

    fun start(player: YandexPlayer, additionalParameters: Map<String, Any?>, isOffline: Boolean)

    fun pause()

    fun stop()

    fun expandManifestUrl(
        url: String,
        videoData: VideoData,
        regionId: String?,
        duration: Long,
        playAreInBackground: Boolean,
        defaultPreferredVideoQuality: Int,
        isOffline: Boolean,
    ): String
}
