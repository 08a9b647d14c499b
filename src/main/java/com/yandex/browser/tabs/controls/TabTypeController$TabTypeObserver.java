/*
 * Callback that receives the active tab controller and its newly resolved tab type.
 */
package com.yandex.browser.tabs.controls;

import com.yandex.browser.tabs.BaseTabController;

public interface TabTypeController$TabTypeObserver {
    void onTabTypeChanged(BaseTabController baseTabController, TabTypeController$TabType tabType);
}
