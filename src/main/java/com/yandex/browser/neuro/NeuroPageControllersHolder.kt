/*
 * Observes a WebContents and, when its primary page changes or loading starts, reads the last
 * committed URL and hands it to createOrUpdatePageController, which returns early when the URL's
 * valid spec is null or empty.
 */
package com.yandex.browser.neuro

import org.chromium.base.UserData
import org.chromium.content_public.browser.Page
import org.chromium.content_public.browser.WebContents
import org.chromium.content_public.browser.WebContentsObserver
import org.chromium.url.GURL

internal class NeuroPageControllersHolder(
    @JvmField val webContents: WebContents,
) : WebContentsObserver(webContents), UserData {

    override fun primaryPageChanged(page: Page) {
        val newUrl: GURL = webContents.lastCommittedUrl
        createOrUpdatePageController(newUrl)
    }

    override fun primaryMainFrameRenderProcessGone(terminationStatus: Int) { }

    /**
     * The url argument is ignored; the main frame's last committed URL is used instead.
     */
    override fun didStartLoading(url: GURL?) {
        createOrUpdatePageController(webContents.mainFrame.lastCommittedURL)
    }

    override fun destroy() {
        // Passing null detaches this observer from the WebContents.
        observe(null)
    }

    private fun createOrUpdatePageController(url: GURL?) {
        val urlSpec = url?.validSpecOrEmpty
        if (urlSpec.isNullOrEmpty()) return
    }
}
