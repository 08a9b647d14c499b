/*
 * Turns an argument-free script call into a disconnect request: handleUnit returns at once, and a
 * coroutine on the UI scope later passes StationWifiConnectionIntent.DISCONNECT to the suspending
 * consumer, so nothing is reported back to the script.
 */
package com.yandex.iot.quasar.domain.js.handlers

import com.yandex.iot.common.coroutine.UiCoroutineScope
import org.zaldaren.compound.launchNamed
import com.yandex.iot.common.interfaces.SuspendConsumer
import com.yandex.iot.js.AbstractUnitJsHandler
import com.yandex.iot.quasar.domain.ap.StationWifiConnectionIntent

class ForgetWifiJsHandler constructor(
    private val coroutineScope: UiCoroutineScope,
    private val intentConsumer: SuspendConsumer<StationWifiConnectionIntent>
) : AbstractUnitJsHandler() {

    override fun handleUnit() {
        coroutineScope.launchNamed("Handling ${StationWifiConnectionIntent::class}") {
            intentConsumer.consume(StationWifiConnectionIntent.DISCONNECT)
        }
    }
}
