/*
 * Turns a JS keep-screen-on call into a Boolean and passes it to the flag consumer in a coroutine
 * on the SDK scope, so handle returns without waiting for the consumer.
 */
package com.yandex.iot.wakelock.domain

import com.galraro.logging.KLog
import com.yandex.iot.common.coroutine.SdkCoroutineScope
import com.yandex.iot.common.interfaces.SuspendConsumer
import com.yandex.iot.js.AbstractVoidJsHandler
import org.zaldaren.compound.launchNamed

class KeepScreenOnJsHandler(
    private val coroutineScope: SdkCoroutineScope,
    private val flagConsumer: SuspendConsumer<Boolean>,
) : AbstractVoidJsHandler(BooleanJsParser, 0) {

    override fun handle(data: Any?) {
        // The cast holds because the handler is built with BooleanJsParser.
        val flag = data as Boolean
        if (KLog.delegate.isEnabled()) {
            KLog.print(2, null, "keepScreenOn($flag")
        }
        coroutineScope.launchNamed("Handling ${KeepScreenOnRequest::class}") {
            flagConsumer.consume(flag)
        }
    }
}
