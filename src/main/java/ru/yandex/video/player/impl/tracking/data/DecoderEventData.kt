package ru.yandex.video.player.impl.tracking.data

/** One decoder of a track for the debug view: its name and how often it was created, reused and released. */
data class DecoderEventData(
    val name: String,
    val inits: Int,
    val reuses: Int,
    val releases: Int,
)
