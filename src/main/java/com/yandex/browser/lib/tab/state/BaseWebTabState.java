/*
 * Web tab state that adds the native engine state, a numeric tab id and a user agent override.
 */
package com.yandex.browser.lib.tab.state;

import com.yandex.browser.session.tabstates.api.params.NativeState;

import org.chromium.content_public.browser.UserAgentOverrideParams;

public interface BaseWebTabState extends TabState {
    NativeState getNativeState();

    int getTabId();

    UserAgentOverrideParams getUserAgentOverride();
}
