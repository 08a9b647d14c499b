package ru.yandex.video.player.provider.model

/**
 * The highest video height, in pixels, that playback may start with; Int.MAX_VALUE sets no limit.
 */
data class StartQuality(val maxHeight: Int)
