/*
 * Fetches a remote experiments config, applies it through the experiments manager, and schedules
 * itself to fetch again. startFetchRemoteConfigTask waits until the device is online, then sends
 * an asynchronous update request to the loader's config updater. Both the success and the failure
 * callback call schedulePeriodicUpdate, so a finished fetch, good or bad, arms the next one. A
 * successful result goes to onRemoteConfigDownloaded, which can also queue a separate delayed task
 * when the config reports a future version.
 */
package com.yandex.experiments

import com.yandex.browser.base.idlehandler.IdleTaskScheduler
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.lib.net.BrowserNetworkChangeNotifier
import com.yandex.browser.root.`MainRoot$7` as MainRootTask
import com.yandex.report.ReportManager
import com.yandex.yatagan.Lazy
import com.yandex.yatagan.Optional
import java.util.concurrent.TimeUnit
import org.chromium.components.signin.ConnectionRetry
import org.chromium.net.NetworkChangeNotifier
import ru.yandex.searchplugin.experiments.SimpleMordaExperimentsLoader
import ru.yandex.searchplugin.portal.api2.DivBenderOmnibox
import ru.yandex.searchplugin.settings.config.`ConfigUpdater$UpdateStrategy`
import yads.UpdateParams
import yads.UpdateRequest

class ExperimentsLoader(
        @JvmField val mIdleTaskSchedulerLazy: IdleTaskScheduler,
        @JvmField val mExperimentsManager: ExperimentsManager,
        @JvmField val mMordaExperimentsLoader: Optional<Lazy<SimpleMordaExperimentsLoader>>,
        reporter: FutureVersionConfigReporter,
        @JvmField val mBrowserNetworkChangeNotifier: BrowserNetworkChangeNotifier
) {
    /**
     * One task instance is reused, so that removeTask in schedulePeriodicUpdate can find and drop
     * the pending run before it is re-added.
     */
    @JvmField
    val mPeriodicUpdateTask = MainRootTask(this, 1)

    fun onRemoteConfigDownloaded(config: `ExperimentsLoadResult$RemoteConfig`?) {
        // A null result applies nothing and queues no future-version task; the calling callback
        // still reschedules the periodic update.
        if (config == null) return

        mExperimentsManager.onConfigDownloadSuccess(config.parser)
        if (config.futureVersionAvailable && Features.REQUEST_FUTURE_CONFIG.isEnabled) {
            ReportManager.getReporter("main").logEvent(
                    "future version config", mapOf("action" to "scheduled"))
            // The parameter is in seconds, so 30 becomes 30000 ms of delay.
            val delay = TimeUnit.SECONDS.toMillis(ConfigCore.getLongParam(
                    Features.REQUEST_FUTURE_CONFIG, "request_delay_in_seconds"))
            mIdleTaskSchedulerLazy.addTask(MainRootTask(this, 3), delay)
        }
    }

    fun schedulePeriodicUpdate() {
        mIdleTaskSchedulerLazy.removeTask(mPeriodicUpdateTask)
        // With the feature on, the delay comes from a millisecond parameter with 0 as its default;
        // otherwise it is 5 hours, which is 18,000,000 ms.
        val updateTimeout =
                if (Features.FLEXIBLE_EXPERIMENTS_LOADING.isEnabled)
                    ConfigCore.getParam(Features.FLEXIBLE_EXPERIMENTS_LOADING,
                            "obsolescence_time_for_scheduled_request_ms", 0).toLong()
                else
                    TimeUnit.HOURS.toMillis(5)
        mIdleTaskSchedulerLazy.addTask(mPeriodicUpdateTask, updateTimeout)
    }

    fun startFetchRemoteConfigTask(obsolescenceTimeInMs: Long) {
        if (!BrowserNetworkChangeNotifier.isOnline()) {
            // Retries once the device is back online.
            NetworkChangeNotifier.addConnectionTypeObserver(ConnectionRetry(this, Runnable {
                startFetchRemoteConfigTask(obsolescenceTimeInMs)
            }))
            return
        }
        // With no loader present, this returns without fetching or scheduling any later update.
        val loaderLazy = mMordaExperimentsLoader.value ?: return
        val loader = loaderLazy.get()
        val onSuccess = `MordaExperimentsLoader$Callback` { config ->
            onRemoteConfigDownloaded(config as `ExperimentsLoadResult$RemoteConfig`?)
            schedulePeriodicUpdate()
        }
        val onFailure = `MordaExperimentsLoader$Callback` { exception ->
            mExperimentsManager.onConfigDownloadFail(exception as Exception?)
            schedulePeriodicUpdate()
        }
        // The caller's obsolescence time is passed through unchanged, together with the ASYNC
        // strategy.
        val params = UpdateParams(`ConfigUpdater$UpdateStrategy`.ASYNC, obsolescenceTimeInMs)
        val configUpdater = loader.configUpdater
        val request = UpdateRequest()
        request.params = params
        configUpdater.load(request, DivBenderOmnibox(2, onSuccess, onFailure))
    }
}
