/*
 * Tab component contract that adds access to the tab's BaseTabController on top of TabComponent.
 */
package com.yandex.browser.tabs.components.tab.di;

import com.yandex.browser.lib.tab.TabComponent;
import com.yandex.browser.tabs.BaseTabController;

public interface BaseTabComponent extends TabComponent {

    BaseTabController getController();
}
