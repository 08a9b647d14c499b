package ru.yandex.video.player.impl.tracking.errors

/** The device has no renderer for any of the content's tracks of one kind. */
sealed class ErrorNoSupportedTracksForRenderer(message: String? = null) : Exception(message) {
    class Video(message: String? = null) : ErrorNoSupportedTracksForRenderer(message)

    class Audio(message: String? = null) : ErrorNoSupportedTracksForRenderer(message)
}
