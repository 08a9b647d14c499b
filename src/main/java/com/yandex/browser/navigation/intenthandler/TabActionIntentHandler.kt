/*
 * Runs tab actions named by "tab-action" links through the action query value. "close_current_tab"
 * posts a close of the active tab unless the activator is active or in progress. "close_all_tabs"
 * shows the optional confirmation dialog when it has tabs, otherwise it closes the active group's
 * tabs at once, incognito or usual by the group's kind. tryHandleIntent reports any link with this
 * scheme as handled, even with an unknown action.
 */
package com.yandex.browser.navigation.intenthandler

import android.content.Intent
import android.net.Uri
import com.yandex.android.common.logger.Log
import com.yandex.android.utils.UriUtils
import com.yandex.browser.activator.Activator
import com.yandex.browser.base.utils.ActivityHandler
import com.yandex.browser.config.Config
import com.yandex.browser.lib.tab.params.group.TabGroupId
import com.yandex.browser.tabs.BaseTabController
import com.yandex.browser.tabs.TabManager
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder
import com.yandex.browser.tabs.tablist.CloseAllTabsDialogResolver
import com.yandex.yatagan.Optional
import javax.inject.Provider

class TabActionIntentHandler(
    private val activator: Provider<Activator>,
    private val activeTab: Provider<ActiveTabHolder>,
    private val tabManager: Provider<TabManager>,
    private val closeAllTabsDialogResolver: Optional<Provider<CloseAllTabsDialogResolver>>,
    private val activityHandler: ActivityHandler,
) {
    /**
     * Returns false for a null intent or another scheme, and true whenever the scheme matches.
     */
    fun tryHandleIntent(intent: Intent?): Boolean = when {
        intent == null -> false
        intent.data?.scheme != TAB_ACTION_SCHEME -> false
        else -> intent.data?.let { handleTabAction(it); true } ?: false
    }

    private fun handleTabAction(uri: Uri) {
        when (UriUtils.getQueryParameterSafe(uri, PARAM_ACTION)) {
            ACTION_CLOSE_CURRENT_TAB -> closeCurrentTab()
            ACTION_CLOSE_ALL_TABS -> {
                // The dialog resolver is optional; when it is absent the tabs are closed without
                // confirmation.
                val resolver =
                    if (closeAllTabsDialogResolver.isPresent) closeAllTabsDialogResolver.get().get() else null
                // A resolver reporting zero tabs also skips the dialog and falls through to
                // closing directly.
                if (resolver != null && resolver.tabsCount > 0) {
                    resolver.show(ENTRY_POINT_INTENT)
                } else {
                    Config.isBrowser()
                    val manager = tabManager.get()
                    val tabGroupId: TabGroupId = manager.mActiveTabGroupId.value
                    // The active group decides the call: incognito groups close all incognito
                    // tabs, others close the usual tabs of that group.
                    if (tabGroupId.isIncognito) {
                        manager.closeIncognitoTabs()
                    } else {
                        manager.closeUsualTabs(tabGroupId, ENTRY_POINT_INTENT)
                    }
                }
            }
            else -> uri.toString()
        }
    }

    private fun closeCurrentTab() {
        // Nothing is closed while the activator is active or still in progress.
        if (activator.get().isActive() || activator.get().isInProgress()) {
            if (Log.isEnabled()) {
                activator.get()
            }
            return
        }

        // With no active tab the action is dropped.
        val activeTabValue: BaseTabController = activeTab.get().value ?: return

        // The close is posted to the activity handler, so it runs later with the tab captured
        // here, even if another tab becomes active meanwhile.
        activityHandler.handler.post {
            activeTabValue.close(ENTRY_POINT_INTENT)
        }
    }

    companion object {
        @JvmStatic
        fun canHandleIntent(intent: Intent): Boolean =
            intent.data?.scheme == TAB_ACTION_SCHEME
    }
}

private const val TAB_ACTION_SCHEME = "tab-action"
private const val PARAM_ACTION = "action"
private const val ACTION_CLOSE_CURRENT_TAB = "close_current_tab"
private const val ACTION_CLOSE_ALL_TABS = "close_all_tabs"
private const val ENTRY_POINT_INTENT = "intent"
