package ru.yandex.video.data

/**
 * What the media source factory is prepared with; its only reader takes the playback parameters.
 */
class DelegatePrepareParams(
    val playbackParameters: PlaybackParameters?,
)

/**
 * Mutable holder that PlaybackParameters$copy$1 (kind 1) fills from a PlaybackParameters.
 */
class `DelegatePrepareParams$Builder` {
    var prepareWithoutInitCodecs: Boolean? = null
    var preferredH264: Boolean? = null
    var manifestDataSourceParameters: DataSourceParameters? = null
    var chunkDataSourceParameters: DataSourceParameters? = null
    var playbackParameters: PlaybackParameters? = null
}

/** Builds the params from a fresh builder that [init] fills; only the playback parameters are kept. */
fun DelegatePrepareParams(init: (`DelegatePrepareParams$Builder`) -> Unit): DelegatePrepareParams {
    val builder = `DelegatePrepareParams$Builder`()
    init(builder)
    return DelegatePrepareParams(builder.playbackParameters)
}
