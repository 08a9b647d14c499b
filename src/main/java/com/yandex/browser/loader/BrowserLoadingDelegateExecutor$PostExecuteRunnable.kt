package com.yandex.browser.loader

import com.yandex.browser.loader.`BrowserLoadingDelegateExecutor$Task` as Task

/**
 * Hands a task's background result to its onPostExecute on the thread that runs it. Moved, body
 * unchanged, out of PopupWindow$2$$ExternalSyntheticLambda0 (kind 5).
 */
class `BrowserLoadingDelegateExecutor$PostExecuteRunnable`(private val first: Any?, private val second: Any?) : Runnable {
    override fun run() {
        (first as Task).onPostExecute(second)
    }
}
