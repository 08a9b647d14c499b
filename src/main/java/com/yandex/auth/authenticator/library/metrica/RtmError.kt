/*
 * Bundles an optional throwable with an event name and parameters. toMetricaError adds the stack
 * trace, or "null", under the key throwable, replacing any parameter of that name.
 */
package com.yandex.auth.authenticator.library.metrica

data class RtmError(
    val exception: Throwable?,
    val eventName: String,
    val paramsMap: Map<String, Any> = emptyMap()
) {

    fun toMetricaError(): Pair<String, Map<String, Any>> {
        return eventName to this.paramsMap + mapOf(
            "throwable" to (exception?.stackTraceToString() ?: "null")
        )
    }

    companion object {
        const val UNCAUGHT_CRASH = "uncaught_crash:"
    }
}
