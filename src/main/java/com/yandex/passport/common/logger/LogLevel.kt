package com.yandex.passport.common.logger

import android.util.Log

/** The priorities that KLog prints with, as Android's log has them. */
object LogLevel {
    const val DEBUG: Int = Log.DEBUG
    const val ERROR: Int = Log.ERROR
}
