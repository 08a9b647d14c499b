/*
 * Observable source of the currently active tab controller, with a filter that hides incognito
 * tabs.
 */
package com.yandex.browser.lib.tab.activetab;

import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.base.utils.stateobservables.StateObserver;
import com.yandex.browser.lib.tab.TabController;

public interface ActiveTabProvider extends Observable<StateObserver> {
    /**
     * Returns null both when no tab is active and when the active tab's group is incognito.
     */
    default TabController getNotIncognitoValue() {
        TabController value = getValue();
        if (value == null || value.getGroupId().isIncognito()) {
            return null;
        }
        return value;
    }

    TabController getValue();
}
