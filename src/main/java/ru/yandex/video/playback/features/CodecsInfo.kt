/*
 * Pairs the video and audio decoder maps, each keyed by MIME type.
 */
package ru.yandex.video.playback.features

import androidx.annotation.Keep

@Keep
internal data class CodecsInfo(
    val videoCodecs: Map<String, List<VideoCodecInfo>>,
    val audioCodecs: Map<String, List<AudioCodecInfo>>
)
