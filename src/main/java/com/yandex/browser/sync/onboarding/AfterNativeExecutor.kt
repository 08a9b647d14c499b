package com.yandex.browser.sync.onboarding

import com.yandex.browser.loader.BrowserLoadingController
import com.yandex.browser.loader.BrowserLoadingListener
import com.yandex.browser.loader.`BrowserLoadingListener$Stub`

/**
 * Runs each task once the browser process has started; the loading controller replays the start
 * to a listener added later, so a task runs at once when the process is already ready.
 */
class AfterNativeExecutor(private val loadingController: BrowserLoadingController) {
    private val pendingListeners = ArrayList<BrowserLoadingListener>()

    fun execute(task: Runnable) {
        val listener = object : `BrowserLoadingListener$Stub`() {
            override fun onBrowserProcessStarted() {
                pendingListeners.remove(this)
                task.run()
            }
        }
        pendingListeners.add(listener)
        loadingController.addLoadingListener(listener)
    }

    /** Drops the tasks still waiting for the browser process; tasks already run stay run. */
    fun cancelAllPendingRunnables() {
        pendingListeners.forEach { loadingController.removeLoadingListener(it) }
        pendingListeners.clear()
    }
}
