package ru.yandex.video.data.dto

/** The stream that a player prepares, found by its manifest. */
interface VideoData {
    val manifestUrl: String
}
