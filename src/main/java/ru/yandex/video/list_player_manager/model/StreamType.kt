package ru.yandex.video.list_player_manager.model

/** The format of a [Stream]; the player prefers DASH when an item offers several. */
enum class StreamType {
    DASH,
}
