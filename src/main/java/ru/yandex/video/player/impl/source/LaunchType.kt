package ru.yandex.video.player.impl.source

import ru.yandex.video.data.dto.VideoData

/** What a playback is prepared from: a content id to resolve, or video data already at hand. */
sealed class LaunchType {
    data class ByContentId(val contentId: String) : LaunchType()

    data class ByVideoData(val videoData: VideoData) : LaunchType()
}
