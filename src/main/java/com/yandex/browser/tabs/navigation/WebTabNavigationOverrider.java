/*
 * Holds a single injected provider for web-tab navigation overriders and adds no logic around it.
 */
package com.yandex.browser.tabs.navigation;

import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$DoubleCheck;

public final class WebTabNavigationOverrider {
    public final Yatagan$FeedSdkComponent$DoubleCheck navigationOverriders;

    public WebTabNavigationOverrider(Yatagan$FeedSdkComponent$DoubleCheck navigationOverriders) {
        this.navigationOverriders = navigationOverriders;
    }
}
