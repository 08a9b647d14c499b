/*
 * The tab manager builds one of these and sets it as its navigation controller's delegate, so each
 * callback works on the manager's own fields through this$0. Readiness, title and url events fan
 * out to the manager's listener lists, and closings go to handleTabNavigationResult.
 */
package com.yandex.browser.tabs;

import com.yandex.browser.IUrlChangeListener;
import com.yandex.browser.tabs.navigation.ITabNavigationControllerDelegate;
import com.yandex.browser.tabs.navigation.TabNavigationResult;

import java.util.ArrayList;

/**
 * Passes what the tab navigation controller reports on to the tab manager and its listeners.
 */
public final class TabManager$1 implements ITabNavigationControllerDelegate {
    public final TabManager this$0;

    public TabManager$1(TabManager tabManager) {
        this$0 = tabManager;
    }

    /** A navigation inside a tab that activates it leaves the tab switcher. */
    @Override
    public void afterInsideTabNavigation(boolean activate, boolean animate) {
        if (activate && this$0.isFlowStateActive()) {
            this$0.endFlow(animate);
        }
    }

    @Override
    public boolean canActivateNewTab() {
        // Turns false once handleTabNavigationResult has seen BROWSER_FINISH and set
        // mShuttingDown.
        return !this$0.mShuttingDown;
    }

    @Override
    public void onReady() {
        // Set before the listeners run, so a listener that checks mReady already sees true;
        // notifyTabsChanged follows them.
        this$0.mReady = true;
        for (BrowserReadyListener listener : this$0.mBrowserReadyListeners) {
            listener.onBrowserReady();
        }
        this$0.notifyTabsChanged();
    }

    @Override
    public void onTabWasClosed(TabNavigationResult result) {
        this$0.handleTabNavigationResult(result);
    }

    @Override
    public void onTitleChanged(ITitle title, int type) {
        // The list is copied so a listener may add or remove title listeners during the call
        // without breaking the ArrayList iteration.
        for (ITitleChangeListener listener : new ArrayList<>(this$0.mTitleChangeListeners)) {
            listener.onTitleChanged(title, type);
        }
    }

    @Override
    public void onTitleChangedByTab() {
        // Re-reads the active tab's title and reports it with type 0; with no active tab nothing
        // is sent.
        this$0.notifyActiveTabTitle();
    }

    @Override
    public void onUpdateActiveUrl(String url) {
        for (IUrlChangeListener listener : new ArrayList<>(this$0.mUrlChangeListeners)) {
            listener.onActiveUrlChanged(url);
        }
    }
}
