/*
 * Holds the dependencies that direct image search needs and brings a tab opened for it into view.
 * The init block builds a bridge that receives this instance, so the bridge exists as soon as
 * construction ends. ensureOpenedTabVisible waits until the tab manager is ready, ends any active
 * flow, deactivates the activator, and then reads the active tab.
 */
package com.yandex.browser.imagesearch

import com.yandex.browser.activator.Activator
import com.yandex.browser.incognito.IncognitoStateHelperImpl
import com.yandex.browser.loader.BrowserLoadingController
import com.yandex.yatagan.Lazy
import com.yandex.browser.report.ImageSearchReportManager
import com.yandex.browser.tabs.BrowserReadyListener
import com.yandex.browser.tabs.TabManager
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder
import org.chromium.content_public.browser.WebContents
import java.util.UUID

/**
 * The dependencies wrapped in Lazy are resolved with get() and cast to their concrete types only
 * when they are used.
 */
class DirectImageSearcher(
        internal val mActivator: Lazy<*>,
        private val mTabManager: Lazy<*>,
        private val mActiveTab: Lazy<*>,
        internal val mIncognitoStateHelper: IncognitoStateHelperImpl,
        internal val mModelBridgeProviderProvider: Lazy<*>,
        private val mReportManager: ImageSearchReportManager,
        internal val mBrowserLoadingController: BrowserLoadingController) {

    internal val mDirectImageSearcherBridge: DirectImageSearcherBridge

    init {
        mDirectImageSearcherBridge = DirectImageSearcherBridge(this)
    }

    fun ensureOpenedTabVisible(webContents: WebContents) {
        val tabManager = mTabManager.get() as TabManager
        val activeTabHolder = mActiveTab.get() as ActiveTabHolder
        // Each call made before the tab manager is ready registers its own listener, which calls
        // this method again with the same WebContents.
        if (!tabManager.mReady) {
            // Retry once the browser is ready.
            val listener = BrowserReadyListener { ensureOpenedTabVisible(webContents) }
            val mBrowserReadyListeners = tabManager.mBrowserReadyListeners
            mBrowserReadyListeners.hasObserver(listener)
            mBrowserReadyListeners.addObserver(listener)
            return
        }
        // An active flow is ended before the activator is checked, and both steps run only once
        // the tab manager is ready.
        if (tabManager.isFlowStateActive) {
            tabManager.endFlow(true)
        }
        val activator = mActivator.get() as Activator
        if (activator.isActive) {
            activator.deactivate(58)
        }
        val activeTab = activeTabHolder.value
        if (activeTab != null) {
            val activeWebContents = activeTab.webContents
            val tabId: UUID = activeTab.mPersistentTabInfo.id
        }
    }
}
