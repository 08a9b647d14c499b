/*
 * Decides whether to fetch the future-version experiment config and dispatches that work. load()
 * runs two time gates: the last experiment update must be recent enough, and enough minutes must
 * have passed since the last stored fetch time. Both limits come from parameters of
 * Features.REQUEST_FUTURE_CONFIG. When both gates pass and the network is down, a
 * NetworkForecastListener is handed to the UI thread. When the network is up, the work goes to the
 * executor. When either gate fails, a "denied" report event is logged instead.
 */
package ru.yandex.searchplugin.settings.config

import com.yandex.android.websearch.net.DefaultNetworkStateProvider
import com.yandex.browser.base.utils.`PostTaskExecutors$ExecutorServiceWrapper`
import com.yandex.browser.books.tts.`PlayerSpeed$EnumUnboxingLocalUtility`
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.experiments.AppDataProvider
import com.yandex.experiments.FutureVersionConfigReporter
import com.yandex.pay.base.api.YPay
import com.yandex.report.ReportManager
import flex.utils.kotlin.CoroutinesDispatchers
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit
import ru.yandex.searchplugin.datasync.dagger.DatasyncExecutor
import ru.yandex.searchplugin.morda.MordaModuleLambda1
import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl

class FutureVersionConfigUpdater(
    val baseConfigRequestCreator: BaseConfigRequestCreator,
    val requestExecutorServiceProvider: com.yandex.yatagan.Lazy<Any>,
    wrapper: `PostTaskExecutors$ExecutorServiceWrapper`,
    val appPreferencesManager: AppPreferencesManagerImpl,
    val networkStateProvider: DefaultNetworkStateProvider,
    val networkForecasterProvider: com.yandex.yatagan.Lazy<Any>,
    reporter: FutureVersionConfigReporter
) {

    /**
     * Online work from load() is posted to this executor, which is created from the injected
     * wrapper under the "_FutureConfigUpdater" label.
     */
    val executor = DatasyncExecutor(wrapper, "_FutureConfigUpdater")

    fun load(callback: CoroutinesDispatchers) {
        val currentTimeMillis = System.currentTimeMillis()
        // Both gates must pass. For example, with limits of 3 days and 30 minutes, an update made
        // 2 days ago and a fetch made 45 minutes ago let the request go ahead.
        if (isExperimentStateMayBeCorrupted(currentTimeMillis) &&
            canRequestConfig(currentTimeMillis)) {

            if (!networkStateProvider.isNetworkAvailable()) {
                NetworkForecastListener(
                    updater = this@FutureVersionConfigUpdater,
                    callback = callback
                ).let { listener ->
                    // Waits on the UI thread for the network to show up
                    YPay.runOnUiThread(MordaModuleLambda1(15, this, listener), 6)
                }
            } else {
                // The FutureTask is built with a null result, so it yields nothing beyond running
                // the wrapped work with the callback.
                executor.post(FutureTask<Any?>(MordaModuleLambda1(16, this, callback), null))
            }

        } else {
            // Reached whenever either gate fails, so a denial is reported but nothing is
            // scheduled.
            `PlayerSpeed$EnumUnboxingLocalUtility`.logReportEvent(
                ReportManager.getReporter("main"),
                "action",
                "denied",
                "future version config"
            )
        }
    }

    /**
     * The bound is inclusive. With max_last_update_time_in_days = 7, the gate holds while the
     * elapsed time is at most 604,800,000 ms.
     */
    private fun isExperimentStateMayBeCorrupted(currentTimeMillis: Long) =
        currentTimeMillis - AppDataProvider.sInstance.mLastUpdateTime <=
            TimeUnit.DAYS.toMillis(ConfigCore.getLongParam(Features.REQUEST_FUTURE_CONFIG, "max_last_update_time_in_days"))

    /**
     * If no fetch time is stored, the stored value reads as -1, so with a 30-minute limit the gate
     * passes once the clock exceeds 1,799,999 ms.
     */
    private fun canRequestConfig(currentTimeMillis: Long) =
        currentTimeMillis > appPreferencesManager.mSharedPreferences.mSharedPreferences
            .getLong("last_future_experiment_config_fetch_time", -1L) +
            TimeUnit.MINUTES.toMillis(ConfigCore.getLongParam(Features.REQUEST_FUTURE_CONFIG, "min_time_between_requests_in_minutes"))

}
