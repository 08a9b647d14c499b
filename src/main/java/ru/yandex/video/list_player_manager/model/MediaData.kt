package ru.yandex.video.list_player_manager.model

/**
 * One item of a video list: its streams, the first frame's preview (its hash and URL) and the
 * item's uuid. Items are compared by value, so equal data is one item for the list player.
 */
data class MediaData @JvmOverloads constructor(
    val streams: List<Stream>,
    val hashedPreview: String? = null,
    val preview: String? = null,
    val uuid: String? = null,
) {
    val firstFrameHash: String? get() = hashedPreview

    val firstFrameUrl: String? get() = preview
}
