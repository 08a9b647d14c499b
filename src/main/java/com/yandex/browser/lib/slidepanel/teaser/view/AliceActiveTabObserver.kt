/*
 * Forwards active-tab visibility to the owning AliceV2ChatListViewController: onShown refreshes
 * its state for the current tab id, and onHidden calls hideView(true).
 */
package com.yandex.browser.lib.slidepanel.teaser.view

import com.yandex.browser.lib.tab.helpers.ActiveTabObserver
import yads.AliceV2ChatListViewController

class AliceActiveTabObserver(
    private val owner: AliceV2ChatListViewController
) : ActiveTabObserver {

    override fun onShown() {
        owner.updateTabViewState(owner.tabIdProvider.id)
    }

    override fun onHidden() {
        owner.hideView(true)
    }
}
