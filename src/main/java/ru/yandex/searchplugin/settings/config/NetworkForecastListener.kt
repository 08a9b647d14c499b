/*
 * Listener that waits for the network to come back, then unregisters itself and retries
 * FutureVersionConfigUpdater.load with the same callback.
 */
package ru.yandex.searchplugin.settings.config

import com.yandex.android.websearch.net.`NetworkForecaster$MeteoStation`
import com.yandex.android.websearch.net.`NetworkForecaster$MeteoStation$Listener`
import flex.utils.kotlin.CoroutinesDispatchers

class NetworkForecastListener(
    private val updater: FutureVersionConfigUpdater,
    private val callback: CoroutinesDispatchers
) : `NetworkForecaster$MeteoStation$Listener` {

    override fun onNetworkShowedUp(forecaster: `NetworkForecaster$MeteoStation`) {
        // Removing itself first means a later network event can't run load a second time through
        // this listener.
        forecaster.removeListener(this)
        updater.load(callback)
    }

}
