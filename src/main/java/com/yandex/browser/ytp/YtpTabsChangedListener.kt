/*
 * One ITabManagerListener implementation serves several unrelated owners, and classId picks how
 * each reacts when the tab list changes. Owners refresh their own state: YTP state, omnibox
 * position and tab count. Other owners drop Alice or search-page tab IDs that no longer exist in
 * the tab model, try to show a tooltip for the active tab, or dismiss a pending snackbar.
 */
package com.yandex.browser.ytp

import com.yandex.browser.lib.tab.NativeTab
import com.yandex.browser.lib.tab.model.TabModel
import com.yandex.browser.omnibar.bars.address.view.OmniboxScrollingController
import com.yandex.browser.speech.alice.navigation.AliceActiveWebTabHolder
import com.yandex.browser.tabs.ITabManagerListener
import com.yandex.browser.tabs.navigation.complexnav.AliceSerpNavTooltipController
import com.yandex.browser.tabs.navigation.complexnav.SerpWebTabHolder
import com.yandex.browser.tabs.tablist.TabListController
import ru.yandex.searchplugin.permissionpromo.SearchAppPermissionPromoControllerDispatcher
import ru.yandex.searchplugin.snackbar.YandexSnackbar
import ru.yandex.searchplugin.utils.MordaHandlers
import yads.AliceTabComponent
import java.util.UUID

/**
 * Tab list change listener shared by several owners; [classId] selects the owner's reaction.
 */
class YtpTabsChangedListener(private val target: Any, private val classId: Int) : ITabManagerListener {
    /**
     * target is cast according to classId, so a mismatched pair throws ClassCastException. Any id
     * other than 0 to 5 falls through to the else branch.
     */
    override fun onTabsChanged() {
        when (classId) {
            0 -> (target as YtpControllerImpl).broadcastValue()
            1 -> (target as OmniboxScrollingController).updateActivePosition()
            2 -> {
                val holder = target as AliceActiveWebTabHolder
                val activeAliceTabId: UUID? = holder.activeAliceTabId
                val tabModel: TabModel = holder.tabModel
                // An ID is cleared only when it is set and findTabById no longer finds the tab.
                // The regular and incognito IDs are checked independently.
                if (activeAliceTabId != null && tabModel.findTabById(activeAliceTabId) == null) {
                    holder.activeAliceTabId = null
                }
                val activeIncognitoAliceTabId: UUID? = holder.activeIncognitoAliceTabId
                if (activeIncognitoAliceTabId != null && tabModel.findTabById(activeIncognitoAliceTabId) == null) {
                    holder.activeIncognitoAliceTabId = null
                }
            }
            3 -> {
                val controller = target as AliceSerpNavTooltipController
                val activeTab: NativeTab? = controller.activeTab
                // A tooltip is only attempted when the controller reports an active tab.
                if (activeTab != null) {
                    controller.tryShowTooltip(activeTab)
                }
            }
            4 -> {
                val holder = target as SerpWebTabHolder
                val activeSerp: UUID? = holder.activeSerp
                // When the recorded search-page tab is gone, this clears the incognito or regular
                // slot according to the current incognito mode and resets siteVisited.
                if (activeSerp != null && holder.tabModel.findTabById(activeSerp) == null) {
                    if (holder.incognitoStateHelper.isIncognito()) {
                        holder.activeIncognitoSerp = null
                    } else {
                        holder.activeRegularSerp = null
                    }
                    holder.siteVisited = false
                }
            }
            5 -> (target as TabListController).updateTabsCount()
            else -> {
                // The snackbar is reached through the dispatcher's component and handlers.
                val handlers = ((target as SearchAppPermissionPromoControllerDispatcher).permissionPromoController
                    .get() as AliceTabComponent).snackbarHolder as MordaHandlers
                val taskExecutor = handlers.taskExecutor as YandexSnackbar?
                if (taskExecutor != null) {
                    taskExecutor.dismiss()
                    handlers.taskExecutor = null
                }
            }
        }
    }
}
