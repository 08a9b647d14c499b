/*
 * Forwards environment values, errors and events to a Metrica instance, wrapping each name and
 * body in a DefaultEvent. Native log errors are instead packed into an ErrorLog named
 * native_error_log, which carries the message, the file:line source and the event JSON. The
 * wrapper keeps no state of its own.
 */
package com.yandex.quark.metrica.impl

import com.yandex.quark.analytics.DefaultEvent
import com.yandex.quark.analytics.Metrica
import com.yandex.quark.metrica.impl.events.ErrorLog

internal class NativeMetricaWrapper(
    private val metrica: Metrica,
) {

    fun putEnvironmentValue(key: String, value: String) {
        metrica.putEnvironmentValue(key, value)
    }

    fun removeEnvironmentValue(key: String) {
        metrica.removeEnvironmentValue(key)
    }

    fun sendError(name: String, body: String) {
        metrica.sendError(DefaultEvent(name, body))
    }

    fun sendEvent(name: String, body: String) {
        metrica.sendEvent(DefaultEvent(name, body))
    }

    fun sendLogError(message: String, sourceFileName: String, sourceLine: Int, eventJson: String, ) {
        // A negative sourceLine wraps around, so -1 is reported as 4294967295.
        metrica.sendError(ErrorLog(
            "native_error_log",
            mapOf(
                "msg" to message,
                // The line number is reported as an unsigned value
                "source" to "$sourceFileName:${sourceLine.toUInt()}",
                "eventJson" to eventJson,
            ),
        ))
    }

}
