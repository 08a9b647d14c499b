package com.yandex.browser.contextsearch

import org.chromium.chrome.browser.tab.EmptyTabObserver
import org.chromium.chrome.browser.tab.Tab

/**
 * The tab observer of [HostContextMenuTracker], moved out of AliceFileAttachmentsTabObserver
 * (kind 3).
 */
class `HostContextMenuTracker$TabObserver`(private val owner: HostContextMenuTracker) : EmptyTabObserver() {
    override fun onDestroyed(tab: Tab) {
        val tracker = owner as HostContextMenuTracker
        tracker.isStarted = false
        tracker.chromiumTab.removeObserver(tracker.tabObserver)
        // Both observers this tracker added are removed when the tab goes away.
        tracker.bottomSheetState.state.removeObserver(tracker.observer)
    }
}
