/*
 * Carries one DoubleCheckProvider of navigation overriders, given at construction and held in a
 * final field.
 */
package com.yandex.browser.tabs.navigation;

import com.yandex.feedsdk.di.DoubleCheckProvider;

public final class WebTabNavigationOverrider {
    public final DoubleCheckProvider navigationOverriders;

    public WebTabNavigationOverrider(DoubleCheckProvider navigationOverriders) {
        this.navigationOverriders = navigationOverriders;
    }
}
