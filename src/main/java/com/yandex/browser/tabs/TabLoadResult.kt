package com.yandex.browser.tabs

/**
 * What [ChromiumTab.loadUrl] did: loadStatus 0 means nothing was loaded, 1 that the load started
 * (or was re-posted as a new tab), 2 and 3 that the native side stopped it. A load here hands back
 * no navigation handle, so hasNavigationHandle is false.
 */
class TabLoadResult(@JvmField val loadStatus: Int, @JvmField val hasNavigationHandle: Boolean)
