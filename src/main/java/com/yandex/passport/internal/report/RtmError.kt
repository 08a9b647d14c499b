/*
 * Pairs a reported throwable with its event name; paramsMap is always empty.
 */
package com.yandex.passport.internal.report

internal sealed class RtmError(
    open val exception: Throwable,
    val eventName: String
) {
    val paramsMap: Map<String, Any> = emptyMap()

    data class CrashUncaught(
        override val exception: Throwable
    ) : RtmError(exception, "passport.crash.uncaught: ${exception.message?.take(50) ?: "unknown"}")
}
