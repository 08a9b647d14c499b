package ru.yandex.video.data

/**
 * Kind of the content being played. VOD is the one readers name: the player computes no
 * timeline-to-server-time distance for it.
 */
enum class VideoType {
    VOD,
}
