package ru.yandex.video.data

/**
 * One decoder query as the codec selector made it: the MIME type, the two requirements asked for
 * and the codecs the platform offered (LoggingMediaCodecSelector.getDecoderInfos builds it).
 */
data class MediaCodecSelectorLog(
    val mimeType: String,
    val requiresSecureDecoder: Boolean,
    val requiresTunnelingDecoder: Boolean,
    val codecs: List<*>,
)
