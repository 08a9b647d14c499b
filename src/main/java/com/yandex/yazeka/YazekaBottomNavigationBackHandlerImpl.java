/*
 * Decides what a back press in the bottom navigation does: return to the screen the chat list was
 * opened from, step back in the active tab, or close that tab. The chat list manager's state is
 * read first. If a redirection variant is recorded and the chat list back stack depth is zero or
 * less, tab history is skipped. Otherwise the tab's own history is tried first, and the
 * pop-or-close sequence runs only when the tab could not go back.
 */
package com.yandex.yazeka;

import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.CloseTabParams;
import com.yandex.browser.tabs.NavigationSupportManagerImpl;
import com.yandex.browser.tabs.TabManager;
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder;
import com.yandex.yazeka.chatlist.api.domain.backhandling.BackHandlingScreenRedirectionVariant;

public final class YazekaBottomNavigationBackHandlerImpl {
    public final ActiveTabHolder activeTab;
    public final NavigationSupportManagerImpl chatListNavigationSupportManager;
    public final TabManager tabManager;

    public YazekaBottomNavigationBackHandlerImpl(ActiveTabHolder activeTabHolder, NavigationSupportManagerImpl chatListNavigationSupportManagerImpl, TabManager tabManager) {
        this.activeTab = activeTabHolder;
        this.chatListNavigationSupportManager = chatListNavigationSupportManagerImpl;
        this.tabManager = tabManager;
    }

    public final void onBackButtonPressed() {
        BaseTabController controllerVal = this.activeTab.value;
        // True only when both hold, for example a recorded variant with depth 0. A non-null
        // variant with depth 2, or a null variant at any depth, takes the tab-history path below.
        boolean shouldForceCloseTab = ((BackHandlingScreenRedirectionVariant) this.chatListNavigationSupportManager.screenOpenedFromFlow.getValue()) != null && ((Number) this.chatListNavigationSupportManager.chatListBackStackDepth.getValue()).intValue() <= 0;
        if (shouldForceCloseTab) {
            // A non-null pop result means there is a screen to return to. The screen is marked as
            // pretend-closed before startFlow(true), so that state is already set when the flow
            // starts, and the tab stays open.
            if (this.chatListNavigationSupportManager.popScreenOpenedFrom() != null) {
                this.chatListNavigationSupportManager.setScreenPretendToBeClosed(true);
                this.tabManager.startFlow(true);
                return;
            } else if (controllerVal != null) {
                controllerVal.requestClose(CloseTabParams.closeButton());
                return;
            } else {
                // No screen to return to and no active tab, so the press is consumed with no
                // effect.
                return;
            }
        }
        // Without an active tab there is nothing to go back in, so fall through to the chat list / close handling.
        boolean wentBack = controllerVal != null ? controllerVal.tryGoBack() : false;
        if (wentBack) {
            return;
        }
        // Reached only when the tab had no history to go back in, and handled the same way as the
        // forced case above.
        if (this.chatListNavigationSupportManager.popScreenOpenedFrom() != null) {
            this.chatListNavigationSupportManager.setScreenPretendToBeClosed(true);
            this.tabManager.startFlow(true);
        } else if (controllerVal != null) {
            controllerVal.requestClose(CloseTabParams.closeButton());
        }
    }
}
