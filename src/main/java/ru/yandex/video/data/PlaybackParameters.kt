package ru.yandex.video.data

/**
 * The settings one playback is prepared with. The copy lambdas in this package read them into a
 * PlaybackParameters$Builder or a DelegatePrepareParams$Builder; PrepareConfig compares configs by
 * autoPlay and startPosition alone.
 */
class PlaybackParameters(
    val autoPlay: Boolean?,
    val startPosition: Long?,
    val additionalParameters: Map<String, String>?,
    val adParameters: AdParameters?,
    val playerAnalyticsData: PlayerAnalyticsData?,
    val disableAudioFromStart: Boolean?,
    val prepareWithoutInitCodecs: Boolean?,
    val preferredH264: Boolean?,
    val drmParameters: DrmParameters?,
    val manifestDataSourceParameters: DataSourceParameters?,
    val chunkDataSourceParameters: DataSourceParameters?,
)
