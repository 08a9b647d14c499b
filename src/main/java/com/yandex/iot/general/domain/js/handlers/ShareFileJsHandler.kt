/*
 * Handles a JavaScript call whose argument is a JsFile, with the JsFile deserializer given to the
 * base class.
 */
package com.yandex.iot.general.domain.js.handlers

import android.app.Activity
import com.yandex.browser.iot.IotSdkCoroutineDispatchers
import com.yandex.iot.common.coroutine.UiCoroutineScope
import com.yandex.iot.general.domain.js.dto.JsFile
import com.yandex.iot.js.AbstractVoidJsHandler
import com.yandex.iot.js.get
import com.yandex.iot.report.domain.EventReporter
import kotlinx.coroutines.launch

internal class ShareFileJsHandler(
    private val activity: Activity,
    private val coroutineScope: UiCoroutineScope,
    private val dispatchers: IotSdkCoroutineDispatchers,
    private val reporter: EventReporter,
) : AbstractVoidJsHandler(get<JsFile>(), 0) {

    override fun handle(parsed: Any?) {
        // Throws if parsed is null or not a JsFile.
        val value = parsed as JsFile
        // launch returns at once, so handle does not wait; the work runs on dispatchers.io and
        // ends with coroutineScope.
        coroutineScope.launch(dispatchers.io) {

        }
    }
}
