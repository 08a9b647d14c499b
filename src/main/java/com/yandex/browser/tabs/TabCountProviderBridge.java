/*
 * Gives static access to the current tab count through the tab count provider held by the
 * application component, returning 0 when no provider has been set.
 */
package com.yandex.browser.tabs;

import com.yandex.browser.BuildConfig;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.lib.tab.TabCountProvider;

public final class TabCountProviderBridge {
    public static int getTabCount() {
        Object tabCountProvider = ((Yatagan$YazekaAppMainApplicationComponent) BuildConfig.get()).cacheTabCountProviderHolder().mTabCountProvider;
        return tabCountProvider != null ? ((TabCountProvider) tabCountProvider).getTabCount() : 0;
    }
}
