package ru.yandex.video.data

import com.google.android.exoplayer2.mediacodec.MediaCodecInfo

/**
 * One decoder the platform offered for a query, as MediaCodecSelectorLog keeps it
 * (LoggingMediaCodecSelector.getDecoderInfos builds it from ExoPlayer's MediaCodecInfo).
 */
data class CodecInfo(
    val name: String,
    val mimeType: String,
    val codecMimeType: String,
    val vendor: Boolean,
    val hardwareAccelerated: Boolean,
    val softwareOnly: Boolean,
) {
    companion object {
        fun toCodecInfoDto(info: MediaCodecInfo): CodecInfo =
            CodecInfo(info.name, info.mimeType, info.codecMimeType, info.vendor, info.hardwareAccelerated, info.softwareOnly)
    }
}
