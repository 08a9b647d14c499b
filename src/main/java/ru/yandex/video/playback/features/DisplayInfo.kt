/*
 * Holds a display's size with two nullable protection-related flags.
 */
package ru.yandex.video.playback.features

import android.graphics.Point
import androidx.annotation.Keep

@Keep
internal data class DisplayInfo(
    val size: Point,
    val isProtected: Boolean?,
    val isSecure: Boolean?
)
