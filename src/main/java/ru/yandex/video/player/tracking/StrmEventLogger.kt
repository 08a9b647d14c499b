package ru.yandex.video.player.tracking

import ru.yandex.video.player.PlaybackException

/** Receives the player's errors for the streaming-tracking events. */
interface StrmEventLogger {
    fun logError(exception: PlaybackException)
}
