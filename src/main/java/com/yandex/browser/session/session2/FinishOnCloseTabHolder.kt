/*
 * Remembers at most one tab and answers whether a given tab has the same id. Resetting forgets the
 * held tab.
 */
package com.yandex.browser.session.session2

import com.yandex.browser.session.api.tab.FinishOnCloseTab
import com.yandex.browser.session.api.tab.TabSavableData

class FinishOnCloseTabHolder : FinishOnCloseTab {
    var value: TabSavableData? = null

    override fun resetFinishOnClose() {
        value = null
    }

    override fun shouldFinishFor(tab: TabSavableData): Boolean {
        // The match uses only ids. With no tab held, tab.id is compared against null.
        return value?.id == tab.id
    }
}
