/*
 * Holds a single injected provider for tab load-URI parameter modifiers and has no behaviour of
 * its own.
 */
package com.yandex.browser.tabs.navigation;

import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$DoubleCheck;

public final class WebTabLoadUriParamsModifier {
    public final Yatagan$FeedSdkComponent$DoubleCheck tabLoadUriParamsModifier;

    public WebTabLoadUriParamsModifier(Yatagan$FeedSdkComponent$DoubleCheck tabLoadUriParamsModifier) {
        this.tabLoadUriParamsModifier = tabLoadUriParamsModifier;
    }
}
