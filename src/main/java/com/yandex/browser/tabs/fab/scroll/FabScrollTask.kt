/*
 * Runs when the floating button is tapped near the top of the page, and does nothing if there are
 * no active contents. With an omnibox collapse controller and a non-turbo page, it registers the
 * shared collapse listener and collapses the omnibox, so the scroll follows the reported collapse.
 * Otherwise it scrolls down at once.
 */
package com.yandex.browser.tabs.fab.scroll

import com.yandex.browser.omnibar.bars.collapsed.OmniboxCollapseController
import com.yandex.browser.omnibar.bars.collapsed.SentryBrowserControlsController
import com.yandex.yatagan.Optional

internal class FabScrollTask(delegate: FabScrollController) :
    Runnable {
    private val delegate: FabScrollController

    override fun run() {
        val mOmniboxCollapseController: Optional<OmniboxCollapseController> =
            delegate.mOmniboxCollapseController
        if (delegate.activeWebContents != null) {
            // The omnibox is collapsed first; the page is scrolled once the collapse is reported
            if (mOmniboxCollapseController.isPresent && !delegate.mIsTurboApp) {
                val collapseController: OmniboxCollapseController =
                    mOmniboxCollapseController.get()
                collapseController.addOmniboxCollapseListener(delegate.mScrollDownAfterCollapseListener)
                // If the collapse target is already set, no collapse is requested and the listener
                // waits for the next reported change. Otherwise the result of collapseOmnibox
                // becomes the new target.
                if (!collapseController.mIsCollapsedTarget) {
                    val collapseDelegate = collapseController.mDelegate
                    if (collapseDelegate != null) {
                        collapseController.mIsCollapsedTarget = SentryBrowserControlsController.collapseOmnibox(collapseDelegate.reporter as SentryBrowserControlsController, true)
                    }
                }
            } else {
                delegate.performScrollDown()
            }
        }
    }

    init {
        this.delegate = delegate
    }
}
