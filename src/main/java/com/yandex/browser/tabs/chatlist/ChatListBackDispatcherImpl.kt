/*
 * Handles a back press while the chat list flow is active and returns true when it consumes the
 * event. It first closes hidden tabs if the restore stack is empty. It then returns early when no
 * flow is active or the activator is already active. Otherwise it records leaving the tab
 * switcher. If the back handler accepts the press, it either just ends the flow or activates a new
 * tab page first, depending on what the incognito tracker recorded.
 */
package com.yandex.browser.tabs.chatlist

import com.yandex.browser.activator.ActivationEntry
import com.yandex.browser.activator.Activator
import com.yandex.browser.incognito.IncognitoStateHelperImpl
import com.yandex.yatagan.Lazy
import com.yandex.browser.tabs.NavigationSupportManagerImpl
import com.yandex.browser.tabs.TabManager
import com.yandex.browser.tabs.tablist.TabListReportHelper
import com.yandex.browser.tabs.tablist.onbackpressed.OnBackPressedHandler
import com.yandex.feedsdk.di.DoubleCheckProvider

class ChatListBackDispatcherImpl(
    @JvmField val tabManager: Lazy<Any>,
    @JvmField val activator: Lazy<Any>,
    @JvmField val incognitoHelper: IncognitoStateHelperImpl,
    @JvmField val onBackPressedHandler: DoubleCheckProvider,
    @JvmField val tabListReportHelper: Lazy<Any>,
    @JvmField val tabsRestoreController: TabsRestoreController,
    @JvmField val chatListNavigationSupportManager: NavigationSupportManagerImpl,
    @JvmField val ntpFromIncognitoNavigationTracker: NtpFromIncognitoNavigationTrackerImpl,
) {

    fun onBackPressed(): Boolean {
        if (tabsRestoreController.stack.isEmpty()) {
            tabsRestoreController.closeAllHiddenTabs()
        }
        // Returning false leaves the press to the caller, but the hidden-tab cleanup above has
        // already run even in that case.
        if (!(tabManager.get() as TabManager).isFlowStateActive || (activator.get() as Activator).isActive) {
            return false
        }
        val reportHelper = tabListReportHelper.get() as TabListReportHelper
        reportHelper.mDeactivationReason = 0
        reportHelper.mHistogramHepler.onTabSwitcherLeft()
        // The entry is fixed from the incognito state at the moment of the press, before the back
        // handler runs.
        val entry =  if (incognitoHelper.isIncognito) {
            ActivationEntry.NEW_TAB_EMPTY_TABLIST_BUTTON_INCOGNITO
        } else {
            ActivationEntry.NEW_TAB_EMPTY_TABLIST_BACK
        }
        val isChatListFixed = if ((onBackPressedHandler.get() as OnBackPressedHandler).handleBackPressed()) {
            // Return to the NTP if nothing was tracked, the incognito mode changed or the list was opened from the NTP
            val shouldActivateNtp = if (
                ntpFromIncognitoNavigationTracker.wasOpenFromNtp != null &&
                ntpFromIncognitoNavigationTracker.wasIncognito != null
            ) {
                // For example, if the tracker stored wasIncognito true and the helper now reports
                // false, the mode has changed and the new tab page is activated wherever the list
                // was opened from.
                if (ntpFromIncognitoNavigationTracker.incognitoHelper.isIncognito ==
                    (ntpFromIncognitoNavigationTracker.wasIncognito == true)
                ) {
                    ntpFromIncognitoNavigationTracker.wasOpenFromNtp == true
                } else {
                    true
                }
            } else {
                true
            }
            // The new tab page is skipped only when the list was not opened from it in an
            // unchanged mode and the screen is not pretending to be closed.
            if (!shouldActivateNtp && !chatListNavigationSupportManager.isScreenPretendToBeClosed.value) {
                (tabManager.get() as TabManager).endFlow(true)
            } else {
                (activator.get() as Activator).activate(entry, null)
                (tabManager.get() as TabManager).endFlow(true)
                // Clears the pretend-closed flag after activation so it does not by itself force a
                // later press down this branch.
                chatListNavigationSupportManager.setScreenPretendToBeClosed(false)
            }
            true
        } else false
        return if (isChatListFixed) {
            true
        } else false
    }
}
