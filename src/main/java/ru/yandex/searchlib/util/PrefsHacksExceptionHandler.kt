package ru.yandex.searchlib.util

import com.yandex.passport.internal.report.HostReporter
import com.yandex.passport.internal.report.RtmError

/**
 * The process-wide uncaught-exception handler that Passport's setup installs: each uncaught
 * exception goes through the host's reporter as Passport's uncaught-crash event, with its stack
 * trace under "throwable", the form MetricaReporter.reportError gives an RtmError.
 */
internal class PrefsHacksExceptionHandler(
    private val hostReporter: HostReporter,
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        val error = RtmError.CrashUncaught(throwable)
        hostReporter.report(error.eventName, error.paramsMap + mapOf("throwable" to throwable.stackTraceToString()))
    }
}
