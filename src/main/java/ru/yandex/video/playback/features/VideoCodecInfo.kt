/*
 * Holds one video decoder's name, its largest decodable width and height, and its feature flags
 * for a MIME type.
 */
package ru.yandex.video.playback.features

import android.graphics.Point
import androidx.annotation.Keep

@Keep
internal data class VideoCodecInfo(
    val codecName: String,
    val size: Point,
    val isSecure: Boolean,
    val isTunneled: Boolean,
    val isHardwareAccelerated: Boolean,
    val maxSupportedInstances: Int
)
