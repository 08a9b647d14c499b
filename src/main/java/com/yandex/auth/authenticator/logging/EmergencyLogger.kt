/*
 * Reports an emergency exit twice: as an emergency_event analytics event carrying the message, and
 * as an error-level Napier log.
 */
package com.yandex.auth.authenticator.logging

import com.yandex.auth.authenticator.metrics.EventLogger
import io.github.aakira.napier.Napier

class EmergencyLogger(
    val eventLogger: EventLogger
) : IEmergencyLogger {

    override fun log(message: String) {
        eventLogger.log("emergency_event", mapOf("message" to message))
        Napier.e("Emergency exit: $message")
    }
}
