package ru.yandex.videoplayer.multiplatform.fetcher

import kotlin.math.max

import kotlinx.coroutines.CoroutineScope

import ru.rustore.sdk.pushclient.coroutines2.k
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
 * Sums progress from many fetchers. The per-fetcher request counts and parallelRequests are
 * guarded by the shared mutex unless DrmTypeProvider.experimentalIsMutexDisabled is set, in which
 * case every path runs unlocked.
 */
class FetcherProgressAccumulator(
    @JvmField val durationMeasurerFactory: DurationMeasurerFactory,
    location: Location
) {
    companion object {
        @JvmField
        val mutex = DrmTypeProvider(19)
    }

    class FetcherInfo(val onResponseStart: () -> Unit, val onResponseEnd: () -> Unit) {
        @JvmField
        var requests = 0
    }

    @JvmField
    val progressEventEmitter = EventEmitter(0)
    @JvmField
    val fetchersInfo = mutableMapOf<k, FetcherInfo>()

    @JvmField
    var accumulatedSizeBytes = 0.0

    @JvmField
    var parallelRequests = 0
    @JvmField
    var processResponse = false

    @JvmField
    var durationMeasurer: DurationMeasurer? = null
    /**
     * Debounces calls to process with a delay of 100, so a burst of progress events is processed
     * in one pass rather than once per event.
     */
    @JvmField
    val processTask: DebouncedProcessTask? = DebouncedProcessTask(
        Debouncer(
            (location.geoHierarchy as TranslateTtsListenerImpl).eventDispatcher as CoroutineScope,
            100.0.toLong(),
            ::process
        )
    )

    fun appendFetcher(fetcher: k) {
        // Counts one more request for this fetcher and overall. Only the first start that finds no
        // processing under way creates a fresh DurationMeasurer and starts the task, so later
        // parallel starts do not reset the measurement.
        val onResponseStart: () -> Unit = {
            if (DrmTypeProvider.experimentalIsMutexDisabled) {
                // If the fetcher has no entry, the per-fetcher count is skipped but
                // parallelRequests is still incremented.
                fetchersInfo[fetcher]?.requests = (fetchersInfo[fetcher]?.requests ?: 0) + 1
                parallelRequests++
                if (!processResponse && processTask?.valid != true) {
                    processResponse = true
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

        // Both counters are clamped at zero, so an end with no matching start cannot drive them
        // negative.
        val onResponseEnd: () -> Unit = {
            if (DrmTypeProvider.experimentalIsMutexDisabled) {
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

        // The same registration runs with or without the lock. The info entry is stored before the
        // listeners are attached, so a start that fires right away finds its entry.
        if (DrmTypeProvider.experimentalIsMutexDisabled) {
            fetchersInfo[fetcher] = FetcherInfo(onResponseStart = onResponseStart, onResponseEnd = onResponseEnd)

            fetcher.addProgressListener(ResultCallback(this))

            fetcher.addResponseStartListener(onResponseStart)
            fetcher.addResponseEndListener(onResponseEnd)
            return
        }
        synchronized(mutex.statefulProvider as MostRecent) {
            fetchersInfo[fetcher] = FetcherInfo(onResponseStart = onResponseStart, onResponseEnd = onResponseEnd)

            fetcher.addProgressListener(ResultCallback(this))

            fetcher.addResponseStartListener(onResponseStart)
            fetcher.addResponseEndListener(onResponseEnd)
        }
    }
}
