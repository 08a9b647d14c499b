package ru.yandex.video.list_player_manager.model

/** One playable source of a [MediaData]: its format, when known, and its URL. */
data class Stream(
    val type: StreamType?,
    val src: String,
) {
    val streamType: StreamType? get() = type

    val stream: String get() = src
}
