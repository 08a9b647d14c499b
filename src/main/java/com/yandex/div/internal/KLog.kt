package com.yandex.div.internal

/** Kotlin-side logging of the div engine: writes through android's log while div logging is on. */
object KLog {
    @JvmStatic
    fun isAtLeast(priority: Int) = Log.isAtLeast(priority)

    @JvmStatic
    fun print(priority: Int, tag: String, message: String) {
        if (Log.isEnabled()) android.util.Log.println(priority, tag, message)
    }
}
