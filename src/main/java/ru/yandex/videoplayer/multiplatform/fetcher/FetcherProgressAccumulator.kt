/*
 * Counts open responses per fetcher and overall, and sums the bytes reported by progress events.
 * appendFetcher stores a FetcherInfo for the fetcher and then attaches a progress listener plus
 * start and end callbacks. Those callbacks change the counters. A start also creates a fresh
 * DurationMeasurer and starts processTask, but only when no processing is active and the debounced
 * task is not valid. Every change takes the lock shared through the companion unless
 * DrmTypeProvider.experimentalIsMutexDisabled is set, in which case it runs unlocked.
 */
package ru.yandex.videoplayer.multiplatform.fetcher

import kotlin.math.max

import kotlinx.coroutines.CoroutineScope

import ru.rustore.sdk.pushclient.coroutines2.MultiPurposeHolder
import ru.yandex.mt.translate.ocr.ui.OcrActionReference
import ru.yandex.mt.async.Debouncer
import ru.yandex.searchplugin.translate.TranslateTtsListenerImpl
import ru.yandex.video.ab.interactor.strategy.MostRecent
import ru.yandex.video.player.provider.DrmTypeProvider
import ru.yandex.videoplayer.multiplatform.utils.EventEmitter
import ru.yandex.weatherlib.graphql.model.location.Location

import melvirix.parser.Parser

import yads.DurationMeasurer
import yads.ResultCallback

/**
 * location is used only while building processTask. Its geoHierarchy must be a
 * TranslateTtsListenerImpl whose eventDispatcher is a CoroutineScope, or construction throws
 * ClassCastException.
 */
class FetcherProgressAccumulator(
    @JvmField val durationMeasurerFactory: DurationMeasurerFactory,
    location: Location
) {
    /**
     * The lock object lives in the companion, so every accumulator instance synchronizes on one
     * shared monitor rather than one per instance.
     */
    companion object {
        @JvmField
        val mutex = DrmTypeProvider(19)
    }

    /** Adds each progress event's bytes to accumulatedSizeBytes, under the lock unless it is disabled. */
    class ProgressListener(@JvmField val accumulator: FetcherProgressAccumulator) :
        ResultCallback<BandwidthInfo>, (BandwidthInfo) -> Unit {
        override fun invoke(result: BandwidthInfo) {
            if (DrmTypeProvider.experimentalIsMutexDisabled) {
                accumulator.accumulatedSizeBytes += result.sizeBytes
                return
            }
            // This is the same monitor the appendFetcher callbacks use, so a byte update cannot
            // interleave with the counter changes made there.
            synchronized(mutex.statefulProvider as MostRecent) {
                accumulator.accumulatedSizeBytes += result.sizeBytes
            }
        }
    }

    /**
     * Holds the two callbacks registered for one fetcher and that fetcher's count of open
     * responses, which the callbacks raise and lower.
     */
    class FetcherInfo(val onResponseStart: () -> Unit, val onResponseEnd: () -> Unit) {
        @JvmField
        var requests = 0
    }

    @JvmField
    val progressEventEmitter = EventEmitter(0)
    @JvmField
    val fetchersInfo = mutableMapOf<MultiPurposeHolder, FetcherInfo>()

    /**
     * Only ProgressListener writes this field, adding each event's sizeBytes.
     */
    @JvmField
    var accumulatedSizeBytes = 0.0

    /**
     * Total open responses across all fetchers. It is clamped at zero, so an end with no matching
     * start leaves 0 at 0.
     */
    @JvmField
    var parallelRequests = 0
    /**
     * Set to true when processTask is started from a response start. While it is true, later
     * starts only raise the counters.
     */
    @JvmField
    var processResponse = false

    @JvmField
    var durationMeasurer: DurationMeasurer? = null
    @JvmField
    val processTask: DebouncedProcessTask? = DebouncedProcessTask(
        Debouncer(
            (location.geoHierarchy as TranslateTtsListenerImpl).eventDispatcher as CoroutineScope,
            100.0.toLong(),
            // process() is OcrActionReference's last branch (any id past 24).
            OcrActionReference(0, this, FetcherProgressAccumulator::class.java, "process", "process()V", 0, 25)
        )
    )

    fun appendFetcher(fetcher: MultiPurposeHolder) {
        val onResponseStart: () -> Unit = {
            if (DrmTypeProvider.experimentalIsMutexDisabled) {
                // The ?. assignment does nothing when the fetcher has no map entry, yet
                // parallelRequests below is still raised. The ?: 0 only covers the read side.
                fetchersInfo[fetcher]?.requests = (fetchersInfo[fetcher]?.requests ?: 0) + 1
                parallelRequests++
                if (!processResponse && processTask?.valid != true) {
                    processResponse = true
                    // A new DurationMeasurer replaces any previous one just before the task
                    // starts, so each run gets its own measurer.
                    durationMeasurer = DurationMeasurer(durationMeasurerFactory.ac as Parser)
                    processTask?.start()
                }
            } else {
                synchronized(mutex.statefulProvider as MostRecent) {
                    fetchersInfo[fetcher]?.requests = (fetchersInfo[fetcher]?.requests ?: 0) + 1
                    parallelRequests++
                    if (!processResponse && processTask?.valid != true) {
                        processResponse = true
                        durationMeasurer = DurationMeasurer(durationMeasurerFactory.ac as Parser)
                        processTask?.start()
                    }
                }
            }
        }

        val onResponseEnd: () -> Unit = {
            if (DrmTypeProvider.experimentalIsMutexDisabled) {
                // max(..., 0) keeps the per-fetcher count from going negative when ends outnumber
                // starts. For example, two ends after one start leave 0, not -1.
                fetchersInfo[fetcher]?.let { info ->
                    info.requests = max(info.requests - 1, 0)
                }
                parallelRequests = max(parallelRequests - 1, 0)
            } else {
                synchronized(mutex.statefulProvider as MostRecent) {
                    fetchersInfo[fetcher]?.let { info ->
                        info.requests = max(info.requests - 1, 0)
                    }
                    parallelRequests = max(parallelRequests - 1, 0)
                }
            }
        }

        // The flag is read on every call. Both branches do the same work and differ only in
        // whether the monitor is held.
        if (DrmTypeProvider.experimentalIsMutexDisabled) {
            // The entry is stored before the listeners are attached, so a start callback delivered
            // through them finds an entry to count in. A second call for the same fetcher replaces
            // the entry, resetting its count to 0, and attaches another set of listeners.
            fetchersInfo[fetcher] = FetcherInfo(onResponseStart = onResponseStart, onResponseEnd = onResponseEnd)

            // Each fetcher gets its own ProgressListener, and all of them feed this accumulator's
            // byte total.
            fetcher.addProgressListener(ProgressListener(this))

            fetcher.addResponseStartListener(onResponseStart)
            fetcher.addResponseEndListener(onResponseEnd)
            return
        }
        synchronized(mutex.statefulProvider as MostRecent) {
            fetchersInfo[fetcher] = FetcherInfo(onResponseStart = onResponseStart, onResponseEnd = onResponseEnd)

            fetcher.addProgressListener(ProgressListener(this))

            fetcher.addResponseStartListener(onResponseStart)
            fetcher.addResponseEndListener(onResponseEnd)
        }
    }
}
