package com.yandex.suggest.utils

/**
 * Seeded once from the common logger. Volatile, so a toggle is seen on all threads.
 */
object Log {
    @Volatile
    @JvmField
    var sEnabled: Boolean = com.yandex.android.common.logger.Log.isEnabled()

    @JvmStatic
    fun isEnabled(): Boolean {
        return sEnabled
    }

    /** Writes a warning of the suggest library while logging is on. */
    @JvmStatic
    fun w(message: String) {
        if (sEnabled) {
            android.util.Log.w("[SSDK]", message)
        }
    }
}
