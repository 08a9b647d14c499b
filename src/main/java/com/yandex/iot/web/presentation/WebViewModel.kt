/*
 * Exposes web screen state flows and intent handlers taken from an SDK dependency component, and
 * records startup timing marks. At construction, the delegated componentProvider is cast to the
 * factory, and each flow and consumer is fetched once from its provider. Incoming intents are
 * consumed in traced coroutines on the view model scope. Performance marks append timestamped
 * events to the shared StartupTimeController.
 */
package com.yandex.iot.web.presentation

import android.os.SystemClock
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.tracing.TraceApp
import com.yandex.div.legacy.DivInternalLogger
import com.yandex.iot.common.app.StartupTimeController
import com.yandex.iot.common.interfaces.SuspendConsumer
import com.yandex.iot.web.state.ExternalUrlRequest
import com.yandex.iot.web.state.UrlData
import kotlinx.coroutines.flow.Flow
import com.yandex.iot.common.app.`StartupTimeController$Event`
import com.yandex.iot.sdk.di.`DaggerSdkComponent$WebViewModelComponentFactory`

class WebViewModel : ViewModel() {

    private val componentProvider: Any? by DivInternalLogger(
        `DaggerSdkComponent$WebViewModelComponentFactory`::class,
        17
    )

    val uiStates: Flow<WebUiState>
    val externalUrlRequests: Flow<ExternalUrlRequest>
    val authorizationUrlRequests: Flow<UrlData.Authorization>
    val intentHandler: SuspendConsumer<WebIntent>
    val urlIntentHandler: SuspendConsumer<UrlData>
    val startupTimeController: StartupTimeController

    init {
        // The cast throws if the delegate yields anything other than the factory, so construction
        // fails instead of leaving the fields unset.
        val sdkComponentImpl = (componentProvider as `DaggerSdkComponent$WebViewModelComponentFactory`).sdkComponentImpl
        uiStates = sdkComponentImpl.bindUiFlowProvider.get()
        externalUrlRequests = sdkComponentImpl.provideExternalUrlRequestFlowProvider.get()
        authorizationUrlRequests = sdkComponentImpl.provideAuthorizationRequestFlowProvider.get()
        intentHandler = sdkComponentImpl.provideIntentConsumerProvider.get()
        urlIntentHandler = sdkComponentImpl.provideUrlDataConsumerProvider.get()
        startupTimeController = sdkComponentImpl.startupTimeControllerProvider.get()
    }

    fun handleIntent(intent: WebIntent) {
        // Runs on viewModelScope, so consumption that is still pending is cancelled once the view
        // model is cleared.
        TraceApp.launchNamed(viewModelScope, "Handling ${WebIntent::class}") {
            intentHandler.consume(intent)
        }
    }

    /**
     * Example: a wall base of 1,000,000, a monotonic base of 5,000 and an elapsed reading of 7,000
     * give an event time of 1,002,000.
     */
    fun reportPerfMark(name: String) {
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // Shift the monotonic clock reading onto the wall-clock base
        val time = startupTimeController.baseWallTime - startupTimeController.baseMonotonicTime + elapsedRealtime
        startupTimeController.events.add(`StartupTimeController$Event`(name, time))
    }
}
