package ru.yandex.searchplugin.utils

import java.util.concurrent.Executor
import org.chromium.base.ThreadUtils

/**
 * Runs tasks on the main thread: at once when already there, else posted to it.
 */
class UiThreadExecutorImpl : Executor {

    override fun execute(command: Runnable) {
        ThreadUtils.runOnUiThread(command)
    }

    companion object {
        /** As [execute]; callers pass the kind of their task, which doesn't change how it runs. */
        @JvmStatic
        fun execute(command: Runnable, kind: Int) {
            ThreadUtils.runOnUiThread(command)
        }
    }
}
