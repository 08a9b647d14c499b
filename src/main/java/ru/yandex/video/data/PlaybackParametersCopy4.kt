/*
 * Fills a PlaybackParameters$Builder with a start position, extra parameters and ad parameters
 * captured at construction. It takes the analytics, audio, codec, H.264 and DRM settings from the
 * captured source PlaybackParameters. Both classId values run the same assignments, so the id only
 * tells the two lambda instances apart. Data source parameters and isOffline are never assigned
 * here and keep whatever the builder already holds.
 */
package ru.yandex.video.data

import kotlin.jvm.internal.Lambda

// One class backs two lambdas; classId selects which body runs.
class `PlaybackParameters$copy$4`(
    val startPosition: Long?,
    val additionalParameters: Map<String, String>?,
    val adParameters: AdParameters?,
    val playbackParameters: PlaybackParameters,
    val classId: Int,
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?): Unit {
        when (classId) {
            0 -> {
                // The captured nullable values are copied as given, so a null start position
                // replaces the builder's value; the source's own start position is never read.
                val builder = p1 as `PlaybackParameters$Builder`
                builder.startPosition = startPosition
                builder.additionalParameters = additionalParameters
                builder.adParameters = adParameters
                builder.playerAnalyticsData = playbackParameters.playerAnalyticsData
                builder.disableAudioFromStart = playbackParameters.disableAudioFromStart
                builder.prepareWithoutInitCodecs = playbackParameters.prepareWithoutInitCodecs
                builder.preferredH264 = playbackParameters.preferredH264
                builder.drmParameters = playbackParameters.drmParameters
                return Unit
            }
            else -> {
                val builder = p1 as `PlaybackParameters$Builder`
                builder.startPosition = startPosition
                builder.additionalParameters = additionalParameters
                builder.adParameters = adParameters
                builder.playerAnalyticsData = playbackParameters.playerAnalyticsData
                builder.disableAudioFromStart = playbackParameters.disableAudioFromStart
                builder.prepareWithoutInitCodecs = playbackParameters.prepareWithoutInitCodecs
                builder.preferredH264 = playbackParameters.preferredH264
                builder.drmParameters = playbackParameters.drmParameters
                return Unit
            }
        }
    }
}
