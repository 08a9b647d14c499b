/*
 * Fills a builder from an existing PlaybackParameters. With classId 0 it copies the playback
 * settings into a PlaybackParameters$Builder. With any other classId it copies the codec, H.264
 * and data source settings into a DelegatePrepareParams$Builder and links the source object
 * itself. The argument is cast to the builder type that the classId expects, so passing the other
 * kind throws ClassCastException.
 */
package ru.yandex.video.data

import kotlin.jvm.internal.Lambda

// One class backs two lambdas; classId selects which body runs.
class `PlaybackParameters$copy$1`(
    val playbackParameters: PlaybackParameters?,
    val classId: Int,
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?): Unit {
        when (classId) {
            0 -> {
                val builder = p1 as `PlaybackParameters$Builder`
                // The non-null assertion makes this branch throw NullPointerException when
                // playbackParameters is null, while the other branch tolerates null. Data source
                // parameters and isOffline are not copied here.
                builder.startPosition = playbackParameters!!.startPosition
                builder.additionalParameters = playbackParameters.additionalParameters
                builder.adParameters = playbackParameters.adParameters
                builder.playerAnalyticsData = playbackParameters.playerAnalyticsData
                builder.disableAudioFromStart = playbackParameters.disableAudioFromStart
                builder.prepareWithoutInitCodecs = playbackParameters.prepareWithoutInitCodecs
                builder.preferredH264 = playbackParameters.preferredH264
                builder.drmParameters = playbackParameters.drmParameters
                return Unit
            }
            else -> {
                // When playbackParameters is null, every field below, including the link, is set
                // to null.
                val builder = p1 as `DelegatePrepareParams$Builder`
                builder.prepareWithoutInitCodecs = playbackParameters?.prepareWithoutInitCodecs
                builder.preferredH264 = playbackParameters?.preferredH264
                builder.manifestDataSourceParameters =
                        playbackParameters?.manifestDataSourceParameters
                builder.chunkDataSourceParameters = playbackParameters?.chunkDataSourceParameters
                builder.playbackParameters = playbackParameters
                return Unit
            }
        }
    }
}
