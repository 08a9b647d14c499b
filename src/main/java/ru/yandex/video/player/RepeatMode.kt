/*
 * Describes how playback repeats: a fixed number of times with progress tracked, endlessly, or not
 * at all.
 */
package ru.yandex.video.player

import androidx.annotation.Keep

sealed class RepeatMode {
    @Keep
    data class Fixed(
        val count: Int,
        val watched: Int  = 0,
        val isFinished: Boolean = count == watched
    ): RepeatMode()

    object Infinity: RepeatMode()

    object None: RepeatMode()
}
