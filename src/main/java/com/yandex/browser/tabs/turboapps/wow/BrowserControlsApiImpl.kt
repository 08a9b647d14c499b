package com.yandex.browser.tabs.turboapps.wow

import com.yandex.browser.autohide.AutohideLockController
import com.yandex.browser.omnibar.bars.collapsed.OmniboxCollapseController

/**
 * The browser controls as the WOW curtain drives them: the omnibox collapse and the hiding locks.
 */
class BrowserControlsApiImpl(
    @JvmField val omniboxCollapseController: OmniboxCollapseController,
    @JvmField val lockController: AutohideLockController,
) {
    /** The curtain is gone, so the omnibox it collapsed is shown again. */
    fun onControlsInvisible() {
        omniboxCollapseController.requestExpand()
    }
}
