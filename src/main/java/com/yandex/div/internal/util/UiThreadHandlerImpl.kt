package com.yandex.div.internal.util

import android.os.Handler
import android.os.Looper

/** The main thread's [UiThreadHandler], posting through one handler of the main looper. */
object UiThreadHandlerImpl : UiThreadHandler() {

    private val handler by lazy { Handler(Looper.getMainLooper()) }

    override fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

    override fun post(runnable: Runnable) {
        handler.post(runnable)
    }
}
