package com.galraro.logging

/** Where [KLog] sends messages, and whether it sends any. */
abstract class LoggingDelegate {
    abstract fun isEnabled(): Boolean

    /** Drops every message. */
    object NoOp : LoggingDelegate() {
        override fun isEnabled(): Boolean = false

        /** The delegate that drops messages. */
        val INSTANCE: LoggingDelegate get() = this

        /** The delegate that writes messages to logcat. */
        val `INSTANCE$1`: LoggingDelegate get() = Logcat
    }

    /** Writes every message to logcat. */
    object Logcat : LoggingDelegate() {
        override fun isEnabled(): Boolean = true
    }
}
