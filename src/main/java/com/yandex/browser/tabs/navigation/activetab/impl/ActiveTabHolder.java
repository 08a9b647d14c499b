/*
 * Keeps the currently active tab in a public mutable field and exposes it through several provider
 * interfaces, plus a lookup that hides incognito tabs.
 */
package com.yandex.browser.tabs.navigation.activetab.impl;

import com.yandex.browser.base.utils.stateobservables.StateObservable;
import com.yandex.browser.lib.tab.TabController;
import com.yandex.browser.lib.tab.activetab.ActiveTabProvider;
import com.yandex.browser.tabs.ActiveTab;
import com.yandex.browser.tabs.BaseTabController;

public final class ActiveTabHolder extends StateObservable implements ActiveTabProvider, ActiveTab {
    /**
     * Null means no active tab; other classes read this field directly, for example when capturing
     * the tab active at construction.
     */
    public BaseTabController value;

    /**
     * Returns null both when no tab is held and when the held tab belongs to an incognito group.
     */
    public final BaseTabController getNotIncognitoValue() {
        BaseTabController baseTabController = this.value;
        if (baseTabController != null && !baseTabController.getGroupId().isIncognito()) {
            return baseTabController;
        }
        return null;
    }

    public final TabController getValue() {
        return this.value;
    }

    @Override
    public final BaseTabController getCurrentTab() {
        return this.value;
    }
}
