package com.yandex.android.common.logger

/**
 * The app's logger over android.util.Log. Callers check isEnabled() before building a message;
 * messages without a tag go under DEFAULT_TAG.
 */
object Log {
    private const val DEFAULT_TAG = "[Y]"

    /** True while the system lets debug messages of the app's tag through. */
    @JvmStatic
    fun isEnabled(): Boolean = android.util.Log.isLoggable(DEFAULT_TAG, android.util.Log.DEBUG)

    /** True while messages of the given android.util.Log priority are let through. */
    @JvmStatic
    fun isAtLeast(priority: Int): Boolean = android.util.Log.isLoggable(DEFAULT_TAG, priority)

    @JvmStatic
    fun withTag(tag: String): Tagged = Tagged(tag)

    @JvmStatic
    fun v(message: String) = v(DEFAULT_TAG, message)

    @JvmStatic
    fun v(tag: String, message: String) {
        android.util.Log.v(tag, message)
    }

    @JvmStatic
    fun d(message: String) = d(DEFAULT_TAG, message)

    @JvmStatic
    fun d(tag: String, message: String) {
        android.util.Log.d(tag, message)
    }

    /** The message is built only when debug logging is on. */
    @JvmStatic
    inline fun d(message: () -> String) {
        if (isEnabled()) d(message())
    }

    /** The message is built only when debug logging is on. */
    @JvmStatic
    inline fun d(tag: String, message: () -> String) {
        if (isEnabled()) d(tag, message())
    }

    @JvmStatic
    fun i(message: String) = i(DEFAULT_TAG, message)

    @JvmStatic
    fun i(tag: String, message: String) {
        android.util.Log.i(tag, message)
    }

    /** The message is built only when logging is on. */
    @JvmStatic
    inline fun info(tag: String, message: () -> String) {
        if (isEnabled()) i(tag, message())
    }

    @JvmStatic
    fun w(message: String) = w(DEFAULT_TAG, message)

    @JvmStatic
    fun w(tag: String, message: String) {
        android.util.Log.w(tag, message)
    }

    /** The message is built only when logging is on. */
    @JvmStatic
    inline fun w(message: () -> String) {
        if (isEnabled()) w(message())
    }

    @JvmStatic
    fun e(message: String) = e(DEFAULT_TAG, message)

    /** The message (any value, logged as its text) is built only when logging is on. */
    @JvmStatic
    inline fun e(message: () -> Any?) {
        if (isEnabled()) e(message().toString())
    }

    @JvmStatic
    fun e(tag: String, message: String) {
        android.util.Log.e(tag, message)
    }

    @JvmStatic
    fun e(message: String, error: Throwable) {
        android.util.Log.e(DEFAULT_TAG, message, error)
    }

    /** Logs every message under one tag. */
    class Tagged(private val tag: String) {
        fun v(message: String) = Log.v(tag, message)
        fun d(message: String) = Log.d(tag, message)
        fun i(message: String) = Log.i(tag, message)
        fun w(message: String) = Log.w(tag, message)
        fun e(message: String) = Log.e(tag, message)
    }
}
