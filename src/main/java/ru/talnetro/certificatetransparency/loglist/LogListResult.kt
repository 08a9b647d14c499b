package ru.talnetro.certificatetransparency.loglist

/** The log list once its signature is checked and it is parsed. */
sealed class LogListResult {
    /** The usable logs' servers. */
    class Valid(val servers: List<LogServer>) : LogListResult()

    /** The list can't be used; the subclass tells why. */
    abstract class Invalid : LogListResult()
}
