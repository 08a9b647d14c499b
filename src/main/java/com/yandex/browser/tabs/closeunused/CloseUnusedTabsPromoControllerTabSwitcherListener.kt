/*
 * Turns two events into calls to the controller's tryShowPopup: the tab switcher opening, and the
 * active tab group changing while the switcher is open. Both paths act only when the default group
 * is active. onChanged ignores the value it is passed and reads the controller's current group
 * instead.
 */
package com.yandex.browser.tabs.closeunused

import androidx.lifecycle.Observer
import com.yandex.browser.lib.tab.params.group.DefaultTabGroupId
import com.yandex.browser.lib.tab.params.group.TabGroupId
import com.yandex.browser.tabs.TabSwitcherListener

public class CloseUnusedTabsPromoControllerTabSwitcherListener(
    private val controller: CloseUnusedTabsPromoController
): TabSwitcherListener, Observer<TabGroupId> {
    override fun onTabSwitcherActivate() {
        if (controller.activeTabGroupId.value == DefaultTabGroupId.INSTANCE) {
            controller.tryShowPopup()
        }
    }

    override fun onTabSwitcherDeactivate() = Unit

    override fun onChanged(value: TabGroupId) {
        if (!controller.tabManager.get().mViewStateController.isTabSwitcherViewStateActive()) {
            return
        }

        if (controller.activeTabGroupId.value == DefaultTabGroupId.INSTANCE) {
            controller.tryShowPopup()
        }
    }
}
