/*
 * Immutable value that groups position, duration, buffer size and playing state.
 */
package ru.yandex.video.player.impl

internal data class ExoThreadData(
    val position: Long,
    val duration: Long,
    val bufferSize: Long,
    val isPlaying: Boolean
)
