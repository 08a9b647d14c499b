package com.yandex.browser.sync.onboarding

import com.yandex.browser.loader.BrowserLoadingController
import com.yandex.browser.loader.`BrowserLoadingListener$Stub`

/**
 * Runs each task once the browser process has started; the loading controller replays the start
 * to a listener added later, so a task runs at once when the process is already ready.
 */
class AfterNativeExecutor(private val loadingController: BrowserLoadingController) {
    fun execute(task: Runnable) {
        loadingController.addLoadingListener(object : `BrowserLoadingListener$Stub`() {
            override fun onBrowserProcessStarted() {
                task.run()
            }
        })
    }
}
