/*
 * Finds the Chromium tab that is currently active, from either an active-tab holder or a
 * single-tab controller, whichever optional dependency is present.
 */
package com.yandex.browser.tabs;

import com.yandex.browser.singletab.SingleActiveTabController;
import com.yandex.browser.singletab.StandaloneTab;
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder;
import com.yandex.yatagan.Optional;

public final class ActiveTabProvider {
    public final Optional mActiveTab;
    public final Optional mSingleActiveTabController;

    public ActiveTabProvider(Optional singleActiveTabController, Optional activeTab) {
        this.mSingleActiveTabController = singleActiveTabController;
        this.mActiveTab = activeTab;
    }

    /**
     * The holder takes precedence. When it is present but holds no controller, the result is null
     * without consulting the single-tab controller. Null is also returned when neither dependency
     * exists.
     */
    public final ChromiumTab getCurrentTab() {
        ActiveTabHolder activeTabHolder = (ActiveTabHolder) this.mActiveTab.value;
        SingleActiveTabController singleActiveTabController =
                (SingleActiveTabController) this.mSingleActiveTabController.value;
        ChromiumTab chromiumTab = null;
        if (activeTabHolder != null) {
            BaseTabController baseTabController = activeTabHolder.value;
            if (baseTabController != null) {
                chromiumTab = baseTabController.getChromiumTab();
            }
        } else if (singleActiveTabController != null) {
            StandaloneTab standaloneTab = singleActiveTabController.mActiveTab;
            if (standaloneTab != null) {
                chromiumTab = standaloneTab.mTab;
            }
        }
        return chromiumTab;
    }
}
