/*
 * Tab-scoped holder of a tab's group id, filled in from the startup parameters when the tab is
 * created.
 */
package com.yandex.browser.lib.tab.impl.group.tabscoped

import com.yandex.browser.base.utils.stateobservables.StateObservable
import com.yandex.browser.lib.tab.TabCreate
import com.yandex.browser.lib.tab.TabStartupParams
import com.yandex.browser.lib.tab.params.group.TabGroupId

class TabScopedGroupImpl : StateObservable(), TabCreate {

    /**
     * Reading this before onTabCreate has run throws.
     */
    lateinit var id: TabGroupId

    override fun onTabCreate(startupParams: TabStartupParams) {
        id = startupParams.groupId
    }
}
