/*
 * Stall causes, named and ordered exactly as in LoggingStalledReason.
 */
package ru.yandex.video.data

/**
 * Why playback stalled.
 */
enum class StalledReason {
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
