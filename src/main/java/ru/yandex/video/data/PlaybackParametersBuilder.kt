/*
 * Mutable holder with one nullable property per playback setting, all starting null. The copy
 * lambdas in this package receive an instance and assign into it, so any property a lambda skips
 * stays null.
 */
package ru.yandex.video.data

class `PlaybackParameters$Builder` {

    var startPosition: Long? = null
    var additionalParameters: Map<String, String>? = null
    var adParameters: AdParameters? = null
    var playerAnalyticsData: PlayerAnalyticsData? = null
    var disableAudioFromStart: Boolean? = null
    var prepareWithoutInitCodecs: Boolean? = null
    var preferredH264: Boolean? = null
    var drmParameters: DrmParameters? = null

    var manifestDataSourceParameters: DataSourceParameters? = null

    var chunkDataSourceParameters: DataSourceParameters? = null

    var isOffline: Boolean? = null
}
