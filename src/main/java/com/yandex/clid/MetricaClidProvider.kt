/*
 * Keeps an in-memory map of clids filled from AppMetrica. When the metrica initializer hands over
 * its wrapper, the provider first merges the clids AppMetrica already holds, then schedules a
 * repeating task that requests startup params and passes the answer back through a consumer. Both
 * paths merge into the same map through updateClids, which runs observers only when some value
 * really changed. Either path sets readyForStartupRequest once it delivers a non-null map.
 */
package com.yandex.clid

import com.yandex.browser.report.MainReporter
import androidx.core.util.Consumer
import com.yandex.browser.base.utils.RepeatingTaskLauncher
import com.yandex.browser.lib.net.NetworkExecutionValve
import com.yandex.browser.report.metrica.initialization.MetricaInitializer
import com.yandex.browser.report.metrica.initialization.MetricaWrapper
import com.yandex.browser.base.utils.RepeatingTask
import io.appmetrica.analytics.AppMetricaYandex
import io.appmetrica.analytics.IParamsCallback
import org.chromium.base.task.PostTask
import java.util.concurrent.locks.ReentrantLock

/**
 * Collects clids from AppMetrica once it is initialized and requests fresh ones via a repeating task.
 * [readyForStartupRequest] is set to true as soon as any clids have been received.
 */
class MetricaClidProvider(
        internal val clidStorage: ClidStorage, private val repeatingTaskLauncher: RepeatingTaskLauncher,
        private val networkExecutionValve: NetworkExecutionValve, metricaInitializer: MetricaInitializer
) {
    var readyForStartupRequest: Boolean = false
        private set
    private val observers: MutableList<Runnable> = mutableListOf()
    private val observersLock = ReentrantLock()

    val currentClids: MutableMap<String, String> by lazy {
        mutableMapOf<String, String>()
    }

    init {
        metricaInitializer.onMetricaWrapper { wrapper -> onMetrikaReady(wrapper as MetricaWrapper) }
        clidStorage.observers.addObserver(ClidStorageObserver(this))
    }

    private fun onMetrikaReady(wrapper: MetricaWrapper) {
        val clids: MutableMap<String, String> = currentClids
        val map = AppMetricaYandex.getClids()
        // A null map leaves readiness false, so only a later task result can set it.
        if (map != null) {
            updateClids(clids, map)
            readyForStartupRequest = true
        }
        repeatingTaskLauncher.scheduleTask(RequestClidsTask(wrapper, Consumer { clidsToUpdate: Map<String, String>? ->
            val current: MutableMap<String, String> = currentClids
            if (clidsToUpdate != null) {
                updateClids(current, clidsToUpdate)
                readyForStartupRequest = true
            }
        }), networkExecutionValve, 0L)
    }

    fun getClid(field: String): String? {
        return currentClids[field]
    }

    /**
     * Overwrites only keys whose value differs and never removes keys missing from the update:
     * with {a=1}, merging {a=1,b=2} adds b and runs observers once, while merging {a=1} changes
     * nothing and runs none.
     */
    fun updateClids(currentClids: MutableMap<String, String>, clidsToUpdate: Map<String, String>) {
        var isChanged = false
        for ((key, value) in clidsToUpdate) {
            if (value != currentClids[key]) {
                currentClids[key] = value
                isChanged = true
            }
        }
        if (isChanged) {
            val observersLock: ReentrantLock = observersLock
            observersLock.lock()
            // Observers run while the lock is held, and the finally block releases it even if one
            // of them throws.
            try {
                for (clidsUpdatedObserver in observers) {
                    clidsUpdatedObserver.run()
                }
            } finally {
                observersLock.unlock()
            }
        }
    }

    /** Requests the startup clids from AppMetrica and hands them to [mClidsConsumer] on the UI thread. */
    class RequestClidsTask(
            val mMetricaWrapper: MetricaWrapper,
            val mClidsConsumer: Consumer<Map<String, String>?>
    ) : RepeatingTask(0), IParamsCallback {

        /**
         * A null result or missing clids reach the consumer as null, which leaves the map
         * untouched, yet the run is still reported as a success.
         */
        override fun onReceive(result: IParamsCallback.Result?) {
            PostTask.postTask({
                mClidsConsumer.accept(result?.clids)
                onSuccess()
            }, 7)
        }

        /**
         * Errors with reason NETWORK are not logged, and any clids carried by a failed result are
         * still merged.
         */
        override fun onRequestError(reason: IParamsCallback.Reason, result: IParamsCallback.Result?) {
            if (reason != IParamsCallback.Reason.NETWORK) {
                MainReporter.logError("Metrica clids request failed", "Reason: $reason", Exception())
            }
            PostTask.postTask({
                mClidsConsumer.accept(result?.clids)
                onFailure()
            }, 7)
        }

        override fun run() {
            // Only this one key is requested, so only AppMetrica's clids come back.
            val keys = arrayOf("appmetrica_clids")
            AppMetricaYandex.requestStartupParams(mMetricaWrapper.mApplication, this, keys)
        }
    }
}
