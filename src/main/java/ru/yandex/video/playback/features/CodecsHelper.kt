/*
 * Lists the device's decoders once per process and groups them by MIME type into video and audio
 * entries. Each lazy map walks every decoder's supported types and keeps only types that report
 * video or audio capabilities. It then appends one entry for each decoder and type pair. A map is
 * null when the codec list cannot be read or no entry qualifies.
 */
package ru.yandex.video.playback.features

import android.graphics.Point
import android.media.MediaCodecInfo
import android.media.MediaCodecList

internal abstract class CodecsHelper {
    internal companion object {

        /**
         * Decoders grouped by MIME type; null when no video decoder is available.
         * */
        val videoCodecInfos: Map<String, List<VideoCodecInfo>>? by lazy {
            // The lists stay mutable while the map is built, and takeIf turns an empty result into
            // null.
            buildMap<String, MutableList<VideoCodecInfo>> {
                // This returns null from the lazy initializer itself, so the map is skipped
                // entirely when no codec list could be created.
                val decoders = getDecoders() ?: return@lazy null
                for (decoder in decoders) {
                    for (type in decoder.supportedTypes) {
                        val capabilities = decoder.getCapabilitiesForType(type)
                            ?: continue
                        val videoCodecCapabilities = capabilities.videoCapabilities ?: continue

                        // getOrElse does not insert the new list, so the put below is what stores
                        // it; for a type already present it stores the same list again.
                        val codecsInfo = getOrElse(type) { mutableListOf() }
                        // Size is the largest supported width and the largest height allowed at
                        // that width, falling back to the overall height maximum; widths up to
                        // 4096 with heights up to 2160 at that width give Point(4096, 2160).
                        codecsInfo += VideoCodecInfo(
                            codecName = decoder.name,
                            size = Point(
                                videoCodecCapabilities.supportedWidths.upper,
                                videoCodecCapabilities.getSupportedHeightsFor(videoCodecCapabilities.supportedWidths.upper)?.upper
                                    ?: videoCodecCapabilities.supportedHeights.upper
                            ),
                            isSecure = capabilities.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_SecurePlayback),
                            isTunneled = capabilities.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_TunneledPlayback),
                            isHardwareAccelerated = decoder.isHardwareAccelerated(),
                            maxSupportedInstances = capabilities.maxSupportedInstances
                        )
                        put(type, codecsInfo)
                    }
                }
            }.takeIf { it.isNotEmpty() }
        }

        val audioCodecInfos: Map<String, List<AudioCodecInfo>>? by lazy {
            buildMap<String, MutableList<AudioCodecInfo>> {
                val decoders = getDecoders() ?: return@lazy null
                for (decoder in decoders) {
                    for (type in decoder.supportedTypes) {
                        val capabilities = decoder.getCapabilitiesForType(type)
                            ?: continue
                        // Only types with audio capabilities get an entry here, so video types
                        // never appear in this map.
                        capabilities.audioCapabilities ?: continue

                        val codecsInfo = getOrElse(type) { mutableListOf() }
                        codecsInfo += AudioCodecInfo(
                            codecName = decoder.name,
                            isSecure = capabilities.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_SecurePlayback),
                            isTunneled = capabilities.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_TunneledPlayback),
                            isHardwareAccelerated = decoder.isHardwareAccelerated(),
                            maxSupportedInstances = capabilities.maxSupportedInstances
                        )
                        put(type, codecsInfo)
                    }
                }
            }.takeIf { it.isNotEmpty() }
        }

        /**
         * runCatching turns a failing MediaCodecList constructor into null, and dropping encoders
         * leaves decoders only.
         */
        private fun getDecoders() =
            runCatching { MediaCodecList(MediaCodecList.ALL_CODECS) }
                .getOrNull()
                ?.codecInfos
                ?.asSequence()
                ?.filterNot { it.isEncoder }
                ?.toCollection(ArrayList())

    }
}
