package ru.yandex.video.player.provider.model

/**
 * Size of the surface the video is shown on, in pixels.
 */
data class SurfaceSize(val width: Int, val height: Int)
