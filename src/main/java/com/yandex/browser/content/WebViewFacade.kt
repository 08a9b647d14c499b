package com.yandex.browser.content

import org.chromium.chrome.browser.contextmenu.ContextMenuPopulatorFactory
import org.chromium.content_public.browser.NavigationHandle
import org.chromium.content_public.browser.WebContents
import org.chromium.url.GURL

/** A web view over one WebContents; its users reach the implementation, WebViewImpl, by a cast. */
interface WebViewFacade {

    /**
     * What a web view's owner hears and decides. Each member answers as a web view without a
     * client does, so an owner overrides only what it handles.
     */
    interface Client {
        fun addNewWebContents(webContents: WebContents): Boolean = false

        fun getContextMenuPopulatorFactory(): ContextMenuPopulatorFactory? = null

        fun isBackForwardCacheSupported(): Boolean = true

        fun onFirstVisuallyNonEmptyPaint() {}

        fun onLoadFailed(errorCode: Int, description: String?) {}

        fun onMainFrameNavigationFinish(navigationHandle: NavigationHandle) {}

        fun onMainFrameNavigationStart(navigationHandle: NavigationHandle) {}

        fun onPageFinished() {}

        fun onRenderProcessGone() {}

        fun onStartLoading(url: String?) {}

        fun onStopLoading(url: String?) {}

        fun onSwapFirstFrame() {}

        fun onWebContentsCreated(webContents: WebContents) {}

        fun shouldCreateWebContents(url: String?): Boolean = false

        fun shouldIgnoreNavigation(navigationHandle: NavigationHandle, url: GURL): Boolean = false
    }
}
