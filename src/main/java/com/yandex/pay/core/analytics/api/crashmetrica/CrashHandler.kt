package com.yandex.pay.core.analytics.api.crashmetrica

import com.yandex.pay.core.analytics.MetricaReporterImpl
import com.yandex.pay.core.analytics.api.MetricaReporter
import com.yandex.pay.core.analytics.api.errors.RtmError

/**
 * This handler reports uncaught exceptions caused by the SDK
 * to the MetricaReporter and then passes them to the next handler.
 *
 * @param nextHandler exception handler the exception is passed to afterwards
 * @param metricaReporter initialized metrica reporter
 * */
public class CrashHandler(
    private val nextHandler: Thread.UncaughtExceptionHandler?,
    private val metricaReporter: MetricaReporter,
) : Thread.UncaughtExceptionHandler {

    /**
     * Nothing here may stop the exception from reaching nextHandler.
     */
    override fun uncaughtException(thread: Thread, e: Throwable) {
        try {
            // Only SDK-related crashes are reported. The cast throws for any other
            // MetricaReporter, and that lands in the catch below.
            if (isCausedBySDK(e)) {
                (metricaReporter as MetricaReporterImpl)
                    .internalReporter.reportUnhandledException(e)
            }
        } catch (processingException: Exception) {
            // Reporting failed, so the processing error is sent with the original trace, then the
            // original is reported again.
            reportErrorWhileProcessing(processingException, e)
        } finally {
            // Sits in finally so the previous handler still runs even when reporting throws,
            // including a throw from reportErrorWhileProcessing.
            nextHandler?.uncaughtException(thread, e)
        }
    }

    private fun reportErrorWhileProcessing(e: Exception, original: Throwable) {
        val error = RtmError.Exception(
            null,
            "Failed to process an uncaught exception",
            e
        )

        // The whole original trace goes in as one string, with frames separated by newlines.
        val customMap = mapOf(
            "uncaught_exception_stacktrace" to original.stackTrace
                .joinToString(separator = "\n", transform = { it.toString() })
        )

        (metricaReporter as MetricaReporterImpl).also {
            it.sendError(error, customMap)
            it.internalReporter.reportUnhandledException(original)
        }
    }

    internal companion object {
        /**
         * Frames whose class names start with this count as SDK frames.
         */
        private const val PROCESS_PREFIX = "com.yandex.pay."

        /**
         * This method will detect whether the exception is related to the SDK or not.
         *
         * The exception or one of its causes is checked for stack trace elements starting with
         * the [PROCESS_PREFIX] prefix. Such a throwable counts as related unless its SDK frames
         * come from the merchant callback, in which case its cause is checked next.
         *
         * @param throwable [Throwable] which will be analyzed for relation to the SDK.
         * */
        fun isCausedBySDK(throwable: Throwable?): Boolean {
            var current = throwable

            while (current != null) {
                if (current.stackTrace.any { it.className.startsWith(PROCESS_PREFIX) }) {
                    val firstElement = current.stackTrace.firstOrNull()

                    // A case with top-level internal stack frame in the trace will pass checks
                    // and a crash will be reported.

                    if (firstElement == null) return true
                    // An SDK frame at the top means the throw happened inside the SDK.
                    if (firstElement.className.startsWith(PROCESS_PREFIX)) return true

                    // First run of consecutive SDK frames in the trace
                    val sdkSubTrace = current.stackTrace.run {
                        // For example, the trace [app.A, com.yandex.pay.X, com.yandex.pay.Y,
                        // app.B] gives first 1 and end 3, which slices to [X, Y].
                        val first = indexOfFirst { it.className.startsWith(PROCESS_PREFIX) }
                        if (first == -1) return@run emptyList<StackTraceElement>()
                        var end = first
                        while (end < size && this[end].className.startsWith(PROCESS_PREFIX)) {
                            end++
                        }
                        slice(first until end)
                    }

                    // A crash in the merchant-side callbacks is not reported for this throwable,
                    // its cause is checked instead

                    if (sdkSubTrace.isEmpty()) return true
                    // Only the first SDK run is searched for MerchantCallback, so SDK frames
                    // further down do not count.
                    if (sdkSubTrace.none {
                            it.className == "${PROCESS_PREFIX}core.analytics.api.crashmetrica.MerchantCallback"
                        }
                    ) return true
                }

                // A throwable that is its own cause ends the walk instead of looping forever.
                current = if (current.cause != current) {
                    current.cause
                } else {
                    null
                }
            }

            // No throwable in the chain qualified, so the crash goes to nextHandler unreported.
            return false
        }
    }
}
