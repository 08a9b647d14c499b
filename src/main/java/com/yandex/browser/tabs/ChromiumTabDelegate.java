/*
 * Callback interface that a Chromium tab uses to report loading, navigation, title, URL, security
 * level and blocked-ad changes to its owner, and to ask the owner for decisions about ignoring or
 * overriding navigations, overriding reloads, adding new tabs and disabling the viewport meta. Its
 * two default methods, a no-op onHidden and a shouldReuseWindow that returns false, let
 * implementers leave those cases out.
 */
package com.yandex.browser.tabs;

import com.yandex.browser.navigation.NavigationData;
import com.yandex.browser.tabs.components.WebTabStartupParams;
import com.yandex.browser.tabs.components.tab.di.BaseTabComponent;
import com.yandex.browser.tabs.navigation.OverrideResult;

import org.chromium.chrome.browser.contextmenu.ContextMenuActions;
import org.chromium.components.embedder_support.contextmenu.ContextMenuParams;
import org.chromium.content_public.browser.LoadUrlParams;

public interface ChromiumTabDelegate {
    BaseTabComponent onAddNewTab(LoadUrlParams params, WebTabStartupParams startupParams);

    void onChildWindowOpened(int params, boolean media);

    void onHandlePopupNavigation();

    void onLoadStarted(ChromiumTab tab);

    void onShowContextMenu(ContextMenuActions menu, ContextMenuParams params);

    boolean isTabDestroyed();

    boolean shouldIgnoreNavigation(NavigationData navigation);

    void onLoadProgressChanged(ChromiumTab tab);

    void onLoadStopped(ChromiumTab tab);

    void onNavigated();

    void onUpdateBlockedAdCount(int count);

    void onUpdateSecurityLevel(int level);

    void onUpdateTitle(ChromiumTab tab, String title);

    void onUpdateUrl(String url);

    void saveState(boolean state);

    boolean shouldDisableViewportMeta();

    boolean tryOverrideReload();

    boolean shouldAddNewTab(String url);

    boolean isTabHidden();

    boolean isFullscreenForTabOrPending();

    String getUrl();

    OverrideResult tryOverrideNavigation(NavigationData navigationData);

    void onTabClosed(boolean unused);

    boolean isSyncable();

    default void onHidden() {
    }

    /**
     * By default no URL reuses an existing window.
     */
    default boolean shouldReuseWindow(String url) {
        return false;
    }
}
