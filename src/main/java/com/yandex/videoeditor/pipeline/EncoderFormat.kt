package com.yandex.videoeditor.pipeline

import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaFormat
import com.yandex.android.common.logger.Log

/**
 * The encoder's output format for a source video track, and the name of a regular codec that can
 * encode it (moved here from the merged OkHttpCallbackApp(MediaFormat) constructor, whose one
 * caller is PipelineImpl).
 */
class EncoderFormat(video: MediaFormat) {
    val format: MediaFormat
    val codecName: String?

    init {
        // The encoder is first requested for the source's own mime type and size. The fallback
        // below is used only when no regular codec can encode that.
        val create = MediaFormat.createVideoFormat(video.getString("mime"), video.getInteger("width"), video.getInteger("height"))
        if (Log.isEnabled()) {
            video.getInteger("width")
            video.getInteger("height")
            video.getString("mime")
        }
        var fallbackUsed = false
        val codecList = MediaCodecList(MediaCodecList.REGULAR_CODECS)
        val findEncoderForFormat = codecList.findEncoderForFormat(create)
        if (findEncoderForFormat != null) {
            this.format = create
            this.codecName = findEncoderForFormat
        } else {
            val width = video.getInteger("width")
            val height = video.getInteger("height")
            // Worked example: 1920x800 gives 2.4, which is wider than 1.7777778, so the fallback
            // is 1280x533. A portrait 1080x1920 gives 0.5625, so the fallback is 405x720.
            val aspectRatio = width.toFloat() / height
            val fallbackWidth: Int
            val fallbackHeight: Int
            if (aspectRatio / 1.7777778f > 1.0f) {
                fallbackWidth = 1280
                fallbackHeight = (1280 / aspectRatio).toInt()
            } else {
                fallbackWidth = (720 * aspectRatio).toInt()
                fallbackHeight = 720
            }
            // The fallback keeps the source's aspect ratio but always uses video/avc, so the
            // original mime type is dropped.
            val safed = MediaFormat.createVideoFormat("video/avc", fallbackWidth, fallbackHeight)
            this.format = safed
            this.codecName = codecList.findEncoderForFormat(safed)
            // If neither format has an encoder, construction fails and no half-built instance is
            // returned.
            if (this.codecName == null) {
                throw RuntimeException("Cannot create both original and fallback format for " + video.getString("mime") + " " + width + "x" + height)
            }
            // Recorded so that the source frame rate is not reused with the fallback format.
            fallbackUsed = true
        }
        if (Log.isEnabled()) {
            format.getInteger("width")
            format.getInteger("height")
            format.getString("mime")
        }
        format.setInteger("color-format", MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface)
        // A bitrate on the source is copied even when the fallback size is used. Without one,
        // widths above 1000 get 12000000 and all others get 8000000.
        if (video.containsKey("bitrate")) {
            if (Log.isEnabled()) {
                video.getInteger("bitrate")
            }
            format.setInteger("bitrate", video.getInteger("bitrate"))
        } else if (format.getInteger("width") > 1000) {
            format.setInteger("bitrate", 12000000)
        } else {
            format.setInteger("bitrate", 8000000)
        }

        // With the fallback format, or when the source has no frame rate, 30 is used.
        if (video.containsKey("frame-rate") && !fallbackUsed) {
            if (Log.isEnabled()) {
                video.getInteger("frame-rate")
            }
            format.setInteger("frame-rate", video.getInteger("frame-rate"))
        } else {
            format.setInteger("frame-rate", 30)
        }
        format.setInteger("i-frame-interval", 2)
    }
}
