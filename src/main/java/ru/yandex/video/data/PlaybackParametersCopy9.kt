/*
 * Fills a PlaybackParameters$Builder from values captured at construction. The two lambdas differ
 * only in where the DRM settings come from.
 */
package ru.yandex.video.data

import kotlin.jvm.internal.Lambda

// One class backs two lambdas; classId selects the body. The last field holds
// PlaybackParameters for classId 0 and DrmParameters otherwise.
class `PlaybackParameters$copy$9`(
    val startPosition: Long?,
    val additionalParameters: Map<String, String>?,
    val adParameters: AdParameters?,
    val playerAnalyticsData: PlayerAnalyticsData?,
    val disableAudioFromStart: Boolean,
    val prepareWithoutInitCodecs: Boolean,
    val preferredH264: Boolean,
    val drmParameters: Any?,
    val classId: Int,
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?): Unit {
        when (classId) {
            0 -> {
                val builder = p1 as `PlaybackParameters$Builder`
                builder.startPosition = startPosition
                builder.additionalParameters = additionalParameters
                builder.adParameters = adParameters
                builder.playerAnalyticsData = playerAnalyticsData
                // The three Boolean captures are non-null, so after either branch
                // disableAudioFromStart, prepareWithoutInitCodecs and preferredH264 are always set
                // on the builder.
                builder.disableAudioFromStart = disableAudioFromStart
                builder.prepareWithoutInitCodecs = prepareWithoutInitCodecs
                builder.preferredH264 = preferredH264
                // Only the DRM settings are read from the captured PlaybackParameters. If the
                // field holds anything else, this cast throws ClassCastException. A null field
                // also throws, because the cast is to a non-null type.
                builder.drmParameters = (drmParameters as PlaybackParameters).drmParameters
                return Unit
            }
            else -> {
                val builder = p1 as `PlaybackParameters$Builder`
                builder.startPosition = startPosition
                builder.additionalParameters = additionalParameters
                builder.adParameters = adParameters
                builder.playerAnalyticsData = playerAnalyticsData
                builder.disableAudioFromStart = disableAudioFromStart
                builder.prepareWithoutInitCodecs = prepareWithoutInitCodecs
                builder.preferredH264 = preferredH264
                // This cast accepts null, so a lambda built without DRM settings clears the
                // builder's drmParameters.
                builder.drmParameters = drmParameters as DrmParameters?
                return Unit
            }
        }
    }
}
