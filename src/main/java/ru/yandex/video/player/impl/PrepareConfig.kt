/*
 * Describes a prepare request by content id or video data plus playback parameters, with equality
 * that compares only some of those parameters.
 */
package ru.yandex.video.player.impl

import ru.yandex.video.data.PlaybackParameters
import ru.yandex.video.data.dto.VideoData

class PrepareConfig(
    val contentId: String? = null,
    val videoData: VideoData? = null,
    val playbackParameters: PlaybackParameters? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PrepareConfig

        val params = other.playbackParameters
        if (contentId != other.contentId) return false
        if (videoData != other.videoData) return false
        // Only autoPlay and startPosition of the parameters are compared, so configs that differ
        // only in other parameter fields are equal.
        if (playbackParameters?.autoPlay != params?.autoPlay) return false
        if (playbackParameters?.startPosition != params?.startPosition) return false

        return true
    }

    /**
     * Hashes exactly the fields equals compares, so equal configs give equal hashes; a config with
     * every field null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = contentId?.hashCode() ?: 0
        result = 31 * result + (videoData?.hashCode() ?: 0)
        result = 31 * result + (playbackParameters?.autoPlay?.hashCode() ?: 0)
        result = 31 * result + (playbackParameters?.startPosition?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "PrepareConfig(contentId=$contentId, videoData=$videoData, playbackParameters=$playbackParameters)"
}
