package yads

import com.yandex.android.common.assertion.AssertionReporter

/**
 * Reports a broken expectation as a failed assertion, and the caller goes on; only [fail] throws.
 */
object ErrorReporter {
    @JvmStatic
    fun report(message: String?) = AssertionReporter.reportFailure(message.toString())

    @JvmStatic
    fun report(message: String?, cause: Throwable?) =
        AssertionReporter.reportFailure(if (cause == null) message.toString() else "$message: $cause")

    @JvmStatic
    fun reportError(message: String) = report(message)

    @JvmStatic
    fun logError(message: String) = report(message)

    @JvmStatic
    fun log(message: String) = report(message)

    @JvmStatic
    fun error(message: String) = report(message)

    @JvmStatic
    fun error(message: String, cause: Throwable?) = report(message, cause)

    @JvmStatic
    fun unexpectedState() = report("Unexpected state")

    @JvmStatic
    fun unreachable() = report("Unreachable code")

    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)

    /** A view binding's missing view: throws NullPointerException with [message], as bindings do. */
    @JvmStatic
    fun `m$1`(message: String): Nothing = throw NullPointerException(message)
}
