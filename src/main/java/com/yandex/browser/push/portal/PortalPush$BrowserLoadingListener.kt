package com.yandex.browser.push.portal

import com.yandex.browser.config.Features
import com.yandex.browser.loader.`BrowserLoadingListener$Stub`

/**
 * Loads [PortalPush]'s topics from the backend once the browser process has started.
 * Moved out of MainRoot2 (kind 11).
 */
class `PortalPush$BrowserLoadingListener`(private val component: PortalPush) : `BrowserLoadingListener$Stub`() {
    override fun onBrowserProcessStarted() {
        val portalPushController =
            ((this.component as PortalPush).mPortalPushController.get()) as PortalPushController

        Features.PORTAL_PUSHES.isShowTopics()
        val loadingController =
            portalPushController.mBrowserLoadingController
        loadingController.javaClass
        portalPushController.mInitDatasyncTask.ensureFinished()
        portalPushController.loadTopicsFromBackend()
        return
    }
}
