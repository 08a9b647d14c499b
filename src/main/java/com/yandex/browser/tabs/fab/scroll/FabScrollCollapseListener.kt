/*
 * A one-shot collapse listener: on the first reported omnibox collapse change, in either
 * direction, it removes itself from the controller's listeners and has FabScrollController scroll
 * the page down.
 */
package com.yandex.browser.tabs.fab.scroll

import com.yandex.browser.omnibar.bars.collapsed.OmniboxCollapseController
import com.yandex.browser.omnibar.bars.collapsed.`OmniboxCollapseController$CollapseListener`


internal class FabScrollCollapseListener(private val delegate: FabScrollController) :
    `OmniboxCollapseController$CollapseListener` {
    override fun onCollapseChange(collapsed: Boolean) {
        delegate.mOmniboxCollapseController.get().mListeners.removeObserver(this)
        delegate.performScrollDown()
    }
}
