/*
 * Holds one audio decoder's name and feature flags for a single MIME type.
 */
package ru.yandex.video.playback.features

import androidx.annotation.Keep

@Keep
internal data class AudioCodecInfo(
    val codecName: String,
    val isSecure: Boolean,
    val isTunneled: Boolean,
    val isHardwareAccelerated: Boolean,
    val maxSupportedInstances: Int
)
