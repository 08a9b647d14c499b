package com.yandex.auth.authenticator.library.metrica

import com.yandex.auth.authenticator.metrics.RtmErrorType

class EventLogger(
    private val metrica: Metrica
) : com.yandex.auth.authenticator.metrics.EventLogger {

    override fun log(event: String) {
        log(event, emptyMap())
    }

    /**
     * Every event gets the device clock in epoch milliseconds as device_time_ms, overwriting a
     * caller's argument of that name. Arguments without a value are left out.
     */
    override fun log(event: String, arguments: Map<String, String?>) {
        metrica.reportEvent(
            event,
            arguments.mapNotNull { (key, value) -> value?.let { key to it } }.toMap() +
                ("device_time_ms" to System.currentTimeMillis().toString())
        )
    }

    override fun putAppEnvironment(arguments: Map<String, String>) {
        metrica.putAppEnvironment(arguments)
    }

    override fun reportError(throwable: Throwable?, type: RtmErrorType) {
        // The error type's enum name becomes the event name.
        metrica.reportError(RtmError(throwable, type.name))
    }
}
