@file:JvmName("Log")

package com.yandex.suggest.utils

/**
 * Seeded once from the common logger. Volatile, so a toggle is seen on all threads.
 */
@Volatile
@JvmField
var sEnabled: Boolean = com.yandex.android.common.logger.Log.isEnabled()

val isEnabled: Boolean
    inline get() {
        return sEnabled
    }
