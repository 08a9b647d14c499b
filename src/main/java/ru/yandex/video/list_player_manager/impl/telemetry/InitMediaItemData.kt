package ru.yandex.video.list_player_manager.impl.telemetry

/**
 * The start-up timings of one list item, in milliseconds from its start: until playback, the blur
 * placeholder, the first frame's image and video; the total time and why the measure ended.
 */
data class InitMediaItemData(
    val playDelta: Long? = null,
    val blurDelta: Long? = null,
    val firstFrameImageDelta: Long? = null,
    val firstFrameVideoDelta: Long? = null,
    val totalTime: Long? = null,
    val finishReason: String? = null,
)
