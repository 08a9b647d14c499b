package com.yandex.browser.tabs.search2bro;

import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.SearchTabArgs;
import com.yandex.browser.tabs.navigation.TabModelObserver;

/**
 * Lays the address bar out again for the type of each newly activated tab.
 */
public final class Search2BroOmniboxController$TabObserver extends TabModelObserver {
    public final Search2BroOmniboxController controller;

    public Search2BroOmniboxController$TabObserver(Search2BroOmniboxController controller) {
        this.controller = controller;
    }

    @Override
    public final void onTabActivated(BaseTabController tab, SearchTabArgs searchTabArgs) {
        controller.updateOmniboxLayout();
    }
}
