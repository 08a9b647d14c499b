package com.yandex.alicekit.core.utils

import android.os.Handler
import android.os.Looper

/**
 * A handler on one looper, kept twice: as the plain [Handler] and wrapped in a [SafeHandler]. This
 * is the looper role of the merged TabSyncNewTabInfo (its Looper constructor, post and
 * doOnThread), for the UI-thread handler and the morda worker handler.
 */
class LooperHandler(looper: Looper) {
    @JvmField
    val syncId: Handler = Handler(looper)

    // post and doOnThread read the handler back from SafeHandler.strategy.
    @JvmField
    val state: SafeHandler = SafeHandler(syncId, 18)

    fun post(runnable: Runnable) {
        (state.strategy as Handler).post(runnable)
    }

    fun doOnThread(function: () -> Unit) {
        val handler = state.strategy as Handler
        // On the handler's own thread the function runs immediately and synchronously. From any
        // other thread it is queued behind messages already posted.
        if (handler.looper == Looper.myLooper()) {
            function.invoke()
            return
        }
        handler.post { function.invoke() }
    }
}
