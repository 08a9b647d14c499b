package com.yandex.browser.tabs.navigation;

import androidx.annotation.NonNull;

import com.yandex.browser.navigation.NavigationData;
import com.yandex.browser.tabs.BaseTabController;

/**
 * Lets a component take over a tab navigation before the default handling runs.
 */
public interface TabNavigationOverrider {

    /**
     * @param navigationData current state of the navigation.
     * @return true if navigation is done by the current component, so default implementation should be skipped.
     */
    boolean tryOverrideNavigation(@NonNull NavigationData navigationData, @NonNull BaseTabController tabController);
}
