package com.yandex.iot.splash.domain

import androidx.tracing.TraceApp

import com.yandex.iot.common.coroutine.UiCoroutineScope
import com.yandex.iot.common.interfaces.SplashIntentConsumer
import com.yandex.iot.js.VoidJsHandler
import com.yandex.iot.pulse.performance.PulseRecorderImpl
import com.yandex.iot.splash.state.SplashScreenAction

import kotlinx.serialization.json.JsonElement

class HideSplashScreenJsHandler(
    val activityCoroutineScope: UiCoroutineScope,
    val splashIntentHandler: SplashIntentConsumer,
    val pulseRecorder: PulseRecorderImpl
) : VoidJsHandler {

    /**
     * The JSON payload is ignored; every call requests hiding the splash screen.
     */
    override fun handle(value: JsonElement) {
        pulseRecorder.mviReporter.get()
        // Launched in the activity scope, so handle returns before the intent is processed.
        TraceApp.launchNamed(activityCoroutineScope, "Handling ${SplashScreenAction::class}") {
            splashIntentHandler.handleIntent(SplashScreenAction.HideSplashScreen)
        }
    }
}
