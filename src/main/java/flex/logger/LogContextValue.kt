package flex.logger

/** A value of a log entry's context. */
sealed class LogContextValue {
    data class StringValue(val value: String) : LogContextValue()
}
