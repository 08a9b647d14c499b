/*
 * Per-tab dependency graph exposing a tab's controller, identity, lifecycle, native tab,
 * persistent arguments, group, folder and UI helpers. getLifecycle and getObservable both hand out
 * a TabLifecycleImpl. getActiveWebContents returns a YandexTabImpl. getPayStickyButtonBackend
 * returns a raw Optional, so callers must check presence and cast.
 */
package com.yandex.browser.lib.tab;

import com.yandex.browser.lib.tab.impl.TabLifecycleImpl;
import com.yandex.browser.lib.tab.impl.YandexTabImpl;
import com.yandex.browser.lib.tab.impl.group.tabscoped.TabScopedGroupImpl;
import com.yandex.browser.lib.tab.params.folder.tabscoped.TabScopedFolder;
import com.yandex.browser.session.api.TabArguments;
import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.browser.tabs.TabVisibilityController;
import com.yandex.yatagan.Optional;

import org.chromium.chrome.browser.SwipeRefreshHandler;

public interface TabComponent {
    YandexTabImpl getActiveWebContents();

    TabController getController();

    TabScopedFolder getFolder();

    TabScopedGroupImpl getGroup();

    TabInvariantInfo getInfo();

    TabLifecycleImpl getLifecycle();

    ChromiumTab getNativeTab();

    TabLifecycleImpl getObservable();

    Optional getPayStickyButtonBackend();

    TabArguments getPersistentInfo();

    TabVisibilityController getRenderClient();

    SwipeRefreshHandler getSwipeRefreshHandler();
}
