package yads

/** Reports an observer that the caller cannot notify; the caller goes on. */
object ObserverFailures {
    @JvmStatic
    fun unsupportedObserver() = ErrorReporter.report("Unsupported observer")
}
