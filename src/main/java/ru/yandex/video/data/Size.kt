package ru.yandex.video.data

/** A video size in pixels. */
data class Size(val width: Int, val height: Int)
