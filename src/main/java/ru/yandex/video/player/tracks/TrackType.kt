package ru.yandex.video.player.tracks

/**
 * Kind of a media track.
 */
enum class TrackType {
    Video,
    Audio,
    Subtitles
}
