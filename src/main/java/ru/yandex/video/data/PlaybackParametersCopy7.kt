/*
 * Shares one Function1 class between two unrelated callbacks. With classId 0 it fills a
 * PlaybackParameters$Builder with explicit start, extra, ad, analytics and audio values plus the
 * source's codec, H.264 and DRM settings. Kind 1, a text field's layout callback, was cut (see
 * invoke). The untyped fields are cast back according to classId on every call.
 */
package ru.yandex.video.data

import kotlin.jvm.internal.Lambda

// One class backs two lambdas; classId selects the body and what each field holds.
class `PlaybackParameters$copy$7` private constructor(
    val startPosition: Any?,
    val disableAudioFromStart: Boolean,
    val additionalParameters: Any?,
    val adParameters: Any?,
    val playerAnalyticsData: Any?,
    val playbackParameters: Any?,
    val classId: Int,
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    /**
     * Creates the playback lambda with classId 0. The private constructor takes its parameters in
     * a different order, so disableAudioFromStart moves to the second slot.
     */
    constructor(
        startPosition0: Long?,
        additionalParameters0: Map<String, String>?,
        adParameters0: AdParameters?,
        playerAnalyticsData0: PlayerAnalyticsData?,
        disableAudioFromStart0: Boolean,
        playbackParameters0: PlaybackParameters,
    ) : this(startPosition0, disableAudioFromStart0, additionalParameters0, adParameters0,
            playerAnalyticsData0, playbackParameters0, 0)

    override fun invoke(p1: Any?): Unit {
        when (classId) {
            0 -> {
                val builder = p1 as `PlaybackParameters$Builder`
                builder.startPosition = startPosition as Long?
                builder.additionalParameters = additionalParameters as Map<String, String>?
                builder.adParameters = adParameters as AdParameters?
                builder.playerAnalyticsData = playerAnalyticsData as PlayerAnalyticsData?
                builder.disableAudioFromStart = disableAudioFromStart
                // In this branch playbackParameters always holds the PlaybackParameters passed to
                // the first constructor, because the primary constructor is private.
                builder.prepareWithoutInitCodecs =
                        (playbackParameters as PlaybackParameters).prepareWithoutInitCodecs
                builder.preferredH264 = (playbackParameters as PlaybackParameters).preferredH264
                builder.drmParameters = (playbackParameters as PlaybackParameters).drmParameters
                return Unit
            }
            // Kind 1 (a text field's layout-coordinates callback): no file creates it, and it is a
            // dead copy of library internals; cut, with its constructor.
        }
    }
}
