/*
 * Shows a screen for one source: stamps the trigger time, flags a show attempt, starts the error
 * catcher in the background, then loads the data and displays it.
 */
package com.yandex.divpro.core

import android.os.SystemClock
import androidx.core.content.edit
import com.yandex.divpro.ShowCallback
import com.yandex.divpro.ShowSource
import com.yandex.iot.js.JsSerializers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ScreenShowCoroutine(
    private val controller: ScreenController,
    private val source: ShowSource,
    private val callback: ShowCallback,
) {
    suspend operator fun invoke(
        scope: CoroutineScope,
    ) {
        // The uptime clock ignores wall-clock changes, so the stamp stays comparable.
        controller.reporter.screenShowTriggered = SystemClock.uptimeMillis()
        controller.cyclicErrorsCatcher.run {
            conditionsRepository.configPrefs.edit { putBoolean("attempt_to_show_screen", true) }
            // The launch is not awaited, so loading the data below runs alongside start.
            coroutineScope.launch(Dispatchers.IO) { start() }
        }
        // The serializer passed to show is bound to this controller and callback.
        controller.repository.getData(source).let { data ->
            with(controller) { show(data, source, JsSerializers(1, controller, callback)) }
        }
    }
}
