/*
 * Refreshes the owning DictViewHolder for the current tab id whenever the active tab is shown or
 * hidden, so both callbacks do the same thing.
 */
package com.yandex.browser.lib.slidepanel.teaser.view

import com.yandex.browser.lib.tab.helpers.ActiveTabObserver
import yads.DictViewHolder

class DictActiveTabObserver(
    private val owner: DictViewHolder
) : ActiveTabObserver {

    override fun onShown() {
        owner.updateTabViewState(owner.tabIdProvider.id)
    }

    override fun onHidden() {
        owner.updateTabViewState(owner.tabIdProvider.id)
    }
}
