/*
 * Builds the JavaScript text by awaiting a deferred asset and returning its string form, and
 * records start and end events in the startup time controller around the wait. The script state
 * flow starts as null and generate does not write to it. Callers need a coroutine because the
 * await suspends.
 */
package com.yandex.iot.web.js

import android.os.SystemClock
import com.yandex.browser.iot.IotSdkCoroutineDispatchers
import com.yandex.iot.assets.DeferredAsset
import com.yandex.iot.common.app.StartupTimeController
import kotlinx.coroutines.flow.MutableStateFlow
import com.yandex.iot.common.app.`StartupTimeController$Event`

internal class JsScriptGenerator(
    private val jsBaseApiAsset: DeferredAsset,
    internal val coroutineDispatchers: IotSdkCoroutineDispatchers,
    private val startupTimeController: StartupTimeController
) {
    val script = MutableStateFlow<String?>(null)

    suspend fun generate(): String {
        // Events are stamped on the wall clock, derived from the monotonic clock
        val startTime = startupTimeController.baseWallTime - startupTimeController.baseMonotonicTime +
            SystemClock.elapsedRealtime()
        startupTimeController.events.add(`StartupTimeController$Event`("generate_js_script_start", startTime))
        // This await suspends until the asset resolves, so the gap between the two events is the
        // wait.
        val baseApi = jsBaseApiAsset.value.await()
        val result = "$baseApi"
        // This uses the same conversion as the start stamp: base wall 1000, base monotonic 200 and
        // elapsed 250 give 1050.
        val endTime = startupTimeController.baseWallTime - startupTimeController.baseMonotonicTime +
            SystemClock.elapsedRealtime()
        startupTimeController.events.add(`StartupTimeController$Event`("generate_js_script_end", endTime))
        return result
    }
}
