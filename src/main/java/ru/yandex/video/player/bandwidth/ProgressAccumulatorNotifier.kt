package ru.yandex.video.player.bandwidth

import ru.yandex.videoplayer.multiplatform.fetcher.BandwidthInfo

/** Told when a fetcher's response starts, makes progress and ends. */
interface ProgressAccumulatorNotifier {
    fun responseStart()

    fun responseProgress(info: BandwidthInfo)

    fun responseEnd()
}
