/*
 * Keeps the last context Alice URL and sheet-open flag seen at tab creation, and asks the live web
 * tab controller's delegate to save the tab whenever either value changes. If the startup params
 * are not WebTabStartupParams or carry no context Alice state, the values fall back to null and
 * false. That fallback can itself count as a change and trigger a save.
 */
package com.yandex.browser.tabs.alice

import com.yandex.browser.lib.tab.TabCreate
import com.yandex.browser.lib.tab.TabStartupParams
import com.yandex.browser.session.tabstates.api.providers.TabStatesFactory
import com.yandex.browser.tabs.BaseTabController
import com.yandex.browser.tabs.WebTabController
import com.yandex.browser.tabs.components.WebTabStartupParams
import javax.inject.Provider

class ContextAliceStateHolderImpl(
    val tabController: Provider<BaseTabController>,
    val factory: TabStatesFactory
) : TabCreate {

    var url: String? = null
    var sheetOpen = false

    override fun onTabCreate(params: TabStartupParams) {
        val tabState = (params as? WebTabStartupParams)?.tabState
        val contextAliceState = tabState?.contextAliceState

        val url = contextAliceState?.url
        // Compared with the stored value, so a repeated URL causes no save, while a switch to or
        // from null does.
        if (this.url != url) {
            this.url = url
            val controller = tabController.get() as? WebTabController
            // A save is requested only for a web tab controller that is neither destroyed nor
            // about to be destroyed; otherwise the new value is still stored.
            if (controller != null && !controller.mIsDestroyed && !controller.isAboutToDestroy()) {
                controller.mDelegate.onShouldSaveTab(controller, false)
            }
        }

        val sheetOpen = contextAliceState?.isSheetOpen ?: false
        // Checked separately from the URL, so when both values change the delegate is asked to
        // save twice.
        if (this.sheetOpen != sheetOpen) {
            this.sheetOpen = sheetOpen
            val controller = tabController.get() as? WebTabController
            if (controller != null && !controller.mIsDestroyed && !controller.isAboutToDestroy()) {
                controller.mDelegate.onShouldSaveTab(controller, false)
            }
        }
    }
}
