package yads

/**
 * Reports a failed expectation through [ErrorReporter]; the caller goes on with its fallback.
 */
object Failures {
    @JvmStatic
    fun fail(message: String) = ErrorReporter.report(message)

    @JvmStatic
    fun noObserver() = ErrorReporter.report("No observer")

    @JvmStatic
    fun unexpectedState() = ErrorReporter.report("Unexpected state")
}
