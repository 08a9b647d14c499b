package com.yandex.alicekit.core.utils

import android.os.Looper

/**
 * Runs work on the main thread through one shared handler.
 */
object UiThreadHandler {
    @JvmField
    val `INSTANCE$1`: LooperHandler = LooperHandler(Looper.getMainLooper())

    @JvmField
    val SHARED_HANDLER: LooperHandler = `INSTANCE$1`

    @JvmField
    val state: Any? = `INSTANCE$1`.state

    @JvmField
    val handler: SafeHandler = state as SafeHandler

    fun post(runnable: Runnable) {
        `INSTANCE$1`.post(runnable)
    }

    /** Runs [runnable] at once when called on the main thread, else posts it there. */
    @JvmStatic
    fun executeOnMainThread(runnable: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run() else post(runnable)
    }
}
