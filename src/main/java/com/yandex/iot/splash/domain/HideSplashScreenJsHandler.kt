/*
 * Bridges a JavaScript call to the splash screen. handle starts a named, traced coroutine in the
 * injected UI scope, and that coroutine hands a dismiss action to the splash intent consumer.
 * handle returns before the action is consumed, because consuming suspends and runs inside the
 * launched coroutine.
 */
package com.yandex.iot.splash.domain

import androidx.tracing.TraceApp

import com.yandex.iot.common.coroutine.UiCoroutineScope
import com.yandex.iot.common.interfaces.SuspendConsumer
import com.yandex.iot.js.VoidJsHandler
import com.yandex.iot.pulse.performance.PulseRecorderImpl
import com.yandex.iot.splash.state.SplashScreenAction
import com.yandex.iot.splash.state.`SplashScreenAction$Dismiss`

import kotlinx.serialization.json.JsonElement

class HideSplashScreenJsHandler(
    val activityCoroutineScope: UiCoroutineScope,
    val splashIntentHandler: SuspendConsumer<SplashScreenAction>,
    val pulseRecorder: PulseRecorderImpl
) : VoidJsHandler {

    /**
     * The JSON payload is ignored; every call dismisses the splash screen with the JS_API reason
     * (1).
     */
    override fun handle(value: JsonElement) {
        pulseRecorder.mviReporter.get()
        // The trace name is built from the SplashScreenAction class reference, so it is the same
        // on every call whatever the payload.
        TraceApp.launchNamed(activityCoroutineScope, "Handling ${SplashScreenAction::class}") {
            splashIntentHandler.consume(`SplashScreenAction$Dismiss`(1))
        }
    }
}
