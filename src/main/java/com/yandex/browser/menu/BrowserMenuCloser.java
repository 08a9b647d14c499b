/*
 * Closes the browser menu when the tab switcher opens or closes. The constructor registers a kind
 * 0 tab switcher listener with the tab manager, adds a video view state observer to the
 * observable's list and adds a tab model observer to the navigation events, then keeps the
 * fullscreen controller. The menu controller arrives later through setMenuController. Until then
 * the tab switcher listener finds no menu and does nothing.
 */
package com.yandex.browser.menu;

import com.yandex.browser.fullscreen.FullscreenController;
import com.yandex.browser.menu.widget.PowerSavingModeWidgetObserver;
import com.yandex.browser.root.CommonInitPreferences;
import com.yandex.browser.tabs.TabManager;
import com.yandex.browser.tabs.TabSwitcherListener;
import com.yandex.browser.tabs.VideoViewStateObservable;
import com.yandex.browser.tabs.VideoViewStateObservable$VideoViewStateObserver;
import com.yandex.browser.tabs.navigation.TabModelObserver;
import com.yandex.browser.tabs.navigation.TabNavigationEvents;

public final class BrowserMenuCloser implements MenuCloser {
    public final FullscreenController mFullscreenController;
    /**
     * Held as Object and cast back to MenuController by the tab switcher listener; null until
     * setMenuController first runs.
     */
    public Object mMenuController;
    public final VideoViewStateObservable$VideoViewStateObserver mVideoViewStateObserver;
    /**
     * Kind 0 makes the shared listener class hide this closer's menu on both activation and
     * deactivation.
     */
    public final TabSwitcherListener mTabSwitcherListener = new BrowserMenuTabSwitcherListener(this, 0);
    public final TabModelObserver mTabModelObserver = new BrowserMenuCloser$TabObserver(this);

    public BrowserMenuCloser(TabManager tabManager, VideoViewStateObservable videoViewStateObservable, TabNavigationEvents tabNavigationEvents, FullscreenController fullscreenController) {
        this.mVideoViewStateObserver = new CommonInitPreferences();
        tabManager.addTabSwitcherListener(this.mTabSwitcherListener);
        videoViewStateObservable.mVideoViewStateObservers.add(this.mVideoViewStateObserver);
        tabNavigationEvents.addObserver(this.mTabModelObserver, true);
        this.mFullscreenController = fullscreenController;
    }

    @Override // com.yandex.browser.menu.MenuCloser
    public final void setMenuController(MenuController menuController) {
        // Only the first controller passed in gets an events observer. Later calls replace the
        // field without adding another, so the observer stays on the first controller's events.
        if (this.mMenuController == null) {
            menuController.events().addObserver(new PowerSavingModeWidgetObserver(this, 2));
        }
        this.mMenuController = menuController;
    }
}
