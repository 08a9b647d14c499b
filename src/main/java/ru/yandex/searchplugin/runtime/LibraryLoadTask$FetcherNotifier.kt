package ru.yandex.searchplugin.runtime

import ru.rustore.sdk.pushclient.coroutines2.MultiPurposeHolder
import ru.yandex.video.player.bandwidth.ProgressAccumulatorNotifier
import ru.yandex.videoplayer.multiplatform.fetcher.BandwidthInfo
import yads.ResultCallback

/**
 * Passes the library fetch's progress events to the listeners the fetcher holds. Moved out of
 * ru.yandex.weatherlib.graphql.model.location.Location (variant 13, created only by
 * LibraryLoadTask), bodies unchanged; geoHierarchy holds the fetcher.
 */
class `LibraryLoadTask$FetcherNotifier`(@JvmField var geoHierarchy: Any?) : ProgressAccumulatorNotifier {

    @Suppress("UNCHECKED_CAST")
    override fun responseEnd() {
        // A null listener makes the event a no-op.
        val onEnd = (geoHierarchy as MultiPurposeHolder).endListener as (() -> Unit)?
        onEnd?.invoke()
    }

    override fun responseProgress(info: BandwidthInfo) {
        val onProgress = (geoHierarchy as MultiPurposeHolder).progressListener as ResultCallback<BandwidthInfo>?
        onProgress?.invoke(info)
    }

    @Suppress("UNCHECKED_CAST")
    override fun responseStart() {
        val onStart = (geoHierarchy as MultiPurposeHolder).startListener as (() -> Unit)?
        onStart?.invoke()
    }
}
