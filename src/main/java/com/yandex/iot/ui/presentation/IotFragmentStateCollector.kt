/*
 * Renders each web UI state emitted into the fragment. When the script has loaded and a refresh is
 * needed, it records a load_url startup event, reports the URL and loads it in the web view
 * wrapper. It then sends JsLoaded to the view model.
 */
package com.yandex.iot.ui.presentation

import android.os.SystemClock
import com.galraro.logging.KLog
import com.yandex.iot.common.app.StartupTimeController
import com.yandex.iot.web.presentation.WebIntent
import com.yandex.iot.web.presentation.WebUiState
import kotlinx.coroutines.flow.FlowCollector
import com.yandex.iot.common.app.`StartupTimeController$Event`
import com.yandex.iot.report.domain.`Event$ParamsReport`

internal class IotFragmentStateCollector(
    private val fragment: IotFragment,
) : FlowCollector<WebUiState> {

    override suspend fun emit(value: WebUiState) {
        KLog.d { "(${fragment}) render($value)" }
        with(value) {
            if (value.jsLoaded && value.needsRefresh) {
                val startupTimeController = fragment.startupTimeController
                // For example, a base wall time of 10,000 ms, a base monotonic time of 2,000 ms
                // and a reading of 2,500 ms give 10,500 ms.
                val elapsedRealtime = SystemClock.elapsedRealtime()
                // Convert the monotonic clock reading to wall time
                val time = startupTimeController.baseWallTime - startupTimeController.baseMonotonicTime +
                    elapsedRealtime
                startupTimeController.events.add(`StartupTimeController$Event`("load_url", time))
                KLog.d { "(${fragment}) load_url" }
                fragment.eventReporter.report(
                    `Event$ParamsReport`("IotFragment::load_url", mapOf("url" to url))
                )
                fragment.webInterface.wrapper.loadUrl(url, null)
                fragment.viewModel.handleIntent(WebIntent.JsLoaded)
            }
            // Runs for every state, not only refresh ones, so the fragment's back flag always
            // follows the latest state.
            fragment.canGoBackOnState = value.canGoBack
        }
    }
}
