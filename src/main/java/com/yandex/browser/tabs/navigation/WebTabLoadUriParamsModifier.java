/*
 * Carries one DoubleCheckProvider, given at construction and kept in a final field for tab load
 * URI params modification.
 */
package com.yandex.browser.tabs.navigation;

import com.yandex.feedsdk.di.DoubleCheckProvider;

public final class WebTabLoadUriParamsModifier {
    public final DoubleCheckProvider tabLoadUriParamsModifier;

    public WebTabLoadUriParamsModifier(DoubleCheckProvider tabLoadUriParamsModifier) {
        this.tabLoadUriParamsModifier = tabLoadUriParamsModifier;
    }
}
