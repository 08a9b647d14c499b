/*
 * Tab component contract for a standalone tab that adds access to its StandaloneTab controller on
 * top of TabComponent.
 */
package com.yandex.browser.tabs.components.tab.di;

import com.yandex.browser.lib.tab.TabComponent;
import com.yandex.browser.singletab.StandaloneTab;

public interface FullDaggerStandaloneTabComponent extends TabComponent {

    StandaloneTab getController();
}
