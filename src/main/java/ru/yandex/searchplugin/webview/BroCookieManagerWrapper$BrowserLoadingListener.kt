@file:Suppress("UNCHECKED_CAST")

package ru.yandex.searchplugin.webview

import com.yandex.browser.loader.`BrowserLoadingListener$Stub`
import com.yandex.browser.net.CookieHelperFactory

/**
 * Publishes the cookie helper to [BroCookieManagerWrapper] and runs its queued tasks once the
 * browser process has started. Moved out of MainRoot2 (kind 28).
 */
class `BroCookieManagerWrapper$BrowserLoadingListener`(private val component: BroCookieManagerWrapper) : `BrowserLoadingListener$Stub`() {
    override fun onBrowserProcessStarted() {
        val cookieManagerWrapper =
            this.component as BroCookieManagerWrapper

        val cookieHelperFactory = cookieManagerWrapper.mCookieHelperFactory.get() as CookieHelperFactory

        cookieHelperFactory.javaClass
        val cookieHelper = CookieHelperFactory.makeCookieHelper()

        // The helper is published and the queue is snapshotted and cleared under one lock
        // on mPendingTasks. Each task queued before this point is therefore in the
        // snapshot exactly once.
        val bufferTasks =
            synchronized(cookieManagerWrapper.mPendingTasks) {
                cookieManagerWrapper.mCookieHelper = cookieHelper
                val tasks = ArrayList<`BroCookieManagerWrapper$CookieTask`>(
                    cookieManagerWrapper.mPendingTasks as Collection<`BroCookieManagerWrapper$CookieTask`>
                )
                cookieManagerWrapper.mPendingTasks.clear()
                tasks
            }

        // The snapshot runs outside the lock, so a task that takes mPendingTasks does not
        // block on this thread.
        val it2 = bufferTasks.iterator()

        while (it2.hasNext()) {
            it2.next().run(cookieHelper)
        }
        return
    }
}
