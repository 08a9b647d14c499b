/*
 * Reports tab counts for the active or a given tab group by summing up to three sources: tabs
 * already in the tab model, the previous session's tab count from the cold-start state, and
 * per-group pending counters. Two navigation flags, session restored and controller ready, decide
 * which sources are added. The instance publishes itself into the shared holder when the activity
 * is created with native code and clears it on destroy.
 */
package com.yandex.browser.tabs

import android.os.Bundle
import androidx.room.util.DBUtilApp
import com.yandex.browser.base.lifecycle.ActivityCreateWithNative
import com.yandex.browser.coldstart.ColdStartStateHolder
import com.yandex.browser.lib.tab.TabCountProvider
import com.yandex.browser.lib.tab.impl.group.ActiveTabGroupHolder
import com.yandex.browser.lib.tab.impl.group.TabGroupControllerImpl
import com.yandex.browser.lib.tab.params.group.IncognitoTabGroupId
import com.yandex.browser.lib.tab.params.group.TabGroupId
import com.yandex.browser.tabs.navigation.TabModelAdapter
import com.yandex.browser.tabs.navigation.TabNavigationEvents
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.ioc.ActivityDestroy
import java.util.Objects

internal class TabCountProviderWithGroup(
    private val coldStartStateHolder: ColdStartStateHolder,
    private val tabNavigationEvents: TabNavigationEvents,
    private val tabModel: TabModelAdapter,
    private val tabCountProviderHolder: TabCountProviderHolder,
    private val activeTabGroup: ActiveTabGroupHolder,
    tabGroupController: TabGroupControllerImpl,
    activityCallbackDispatcher: ActivityCallbackDispatcher
) : TabCountProvider, ActivityCreateWithNative, ActivityDestroy {

    /**
     * Keyed by group, changed only for the group active at the call, and never left negative by
     * the decrement.
     */
    @JvmField val pendingMap = mutableMapOf<TabGroupId, Int>()

    init {
        // Registering is what gets the create and destroy callbacks below delivered.
        activityCallbackDispatcher.addListener(this)

        tabGroupController.allGroups.observeForever { groups ->
            if (!DBUtilApp.assertsAreIgnored()) {
                Objects.toString(groups)
                Objects.toString(activeTabGroup.value.id)
            }
        }
    }

    override fun getOpenedTabCount(): Int {
            val sessionRestored = tabNavigationEvents.mIsSessionRestored
            val tabCount = tabModel.tabCount(activeTabGroup.value.id)

            // Pending tabs are not counted here, and before restore the model count is added even
            // if the controller is not ready.
            return when {
                sessionRestored -> tabCount
                else -> getPreviousSessionTabCount() + tabCount
            }
        }
    override fun getTabCount(): Int = getGroupTabCount(activeTabGroup.value.id)
    override fun getActiveListTabCount(): Int = getGroupTabCount(activeTabGroup.value.id)

    private fun getPreviousSessionTabCount(): Int =
        when (activeTabGroup.value.id) {
            // Incognito leaves out the saved session count.
            IncognitoTabGroupId.INSTANCE -> 0
            else -> coldStartStateHolder.mColdStartState.mTabsCount
        }

    override fun getGroupTabCount(id: TabGroupId): Int {
        val pendingCount = pendingMap[id] ?: 0

        // With 5 saved tabs, 2 in the model and 1 pending: neither flag gives 5 + 1 = 6, ready
        // only gives 5 + 2 + 1 = 8, restored gives 2 + 1 = 3. The saved count follows the active
        // group, not id.
        return when {
            tabNavigationEvents.mIsSessionRestored -> tabModel.tabCount(id) + pendingCount
            tabNavigationEvents.mIsTabNavigationControllerReady ->
                getPreviousSessionTabCount() + tabModel.tabCount(id) + pendingCount

            else -> getPreviousSessionTabCount() + pendingCount
        }
    }

    override fun incrementPendingTabCount() {
        val id = activeTabGroup.value.id
        pendingMap[id] = (pendingMap[activeTabGroup.value.id] ?: 0) + 1
    }

    override fun decrementPendingTabCount() {
        val id = activeTabGroup.value.id
        pendingMap[id] = (pendingMap[activeTabGroup.value.id] ?: 0) - 1

        // The key was just written, so the non-null assertion holds; a decrement from 0 leaves -1
        // here and is reset to 0 below.
        if (pendingMap[activeTabGroup.value.id]!! < 0) {
            // The pending state is only inspected when assertions are enabled.
            if (!DBUtilApp.assertsAreIgnored()) {
                Objects.toString(activeTabGroup.value.id)
                pendingMap[activeTabGroup.value.id].toString()
            }

            pendingMap[activeTabGroup.value.id] = 0
        }
    }

    override fun onActivityCreateWithNative(savedState: Bundle?) {
        tabCountProviderHolder.mTabCountProvider = this
    }

    override fun onActivityDestroy() {
        tabCountProviderHolder.mTabCountProvider = null
    }
}
