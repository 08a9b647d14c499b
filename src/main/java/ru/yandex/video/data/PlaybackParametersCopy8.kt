/*
 * Fills a PlaybackParameters$Builder with captured start, extra, ad, analytics, audio and
 * codec-init values. Only the H.264 preference and the DRM settings are taken from the source
 * PlaybackParameters.
 */
package ru.yandex.video.data

import kotlin.jvm.internal.Lambda

class `PlaybackParameters$copy$8`(
    val startPosition: Long?,
    val additionalParameters: Map<String, String>?,
    val adParameters: AdParameters?,
    val playerAnalyticsData: PlayerAnalyticsData?,
    val disableAudioFromStart: Boolean,
    val prepareWithoutInitCodecs: Boolean,
    val playbackParameters: PlaybackParameters,
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?): Unit {
        val builder = p1 as `PlaybackParameters$Builder`
        builder.startPosition = startPosition
        builder.additionalParameters = additionalParameters
        builder.adParameters = adParameters
        builder.playerAnalyticsData = playerAnalyticsData
        // The non-null Boolean captures are written into the builder's nullable fields, so after
        // this call neither field is null.
        builder.disableAudioFromStart = disableAudioFromStart
        builder.prepareWithoutInitCodecs = prepareWithoutInitCodecs
        builder.preferredH264 = playbackParameters.preferredH264
        builder.drmParameters = playbackParameters.drmParameters
        return Unit
    }
}
