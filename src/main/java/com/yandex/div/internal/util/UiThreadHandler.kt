package com.yandex.div.internal.util

/** Runs work on the main thread. */
abstract class UiThreadHandler {

    abstract fun isMainThread(): Boolean

    abstract fun post(runnable: Runnable)

    companion object {
        /** Posts [runnable] to the main thread, also when called on it. */
        @JvmStatic
        fun postOnMainThread(runnable: Runnable) {
            UiThreadHandlerImpl.post(runnable)
        }
    }
}
