package ru.yandex.video.player.impl.tracking.event

/**
 * Stall reason as the tracking events report it.
 */
enum class LoggingStalledReason {
    INIT,
    SEEK,
    VIDEO_TRACK_CHANGE,
    SET_SOURCE,
    RECOVER,
    LIVE_EDGE,
    OTHER,
    AD_START,
    AD_END
}
