/*
 * Tab state carrying a native state and a user-agent override; TabStatesFactory.createWebState can
 * convert it into a versioned web state.
 */
package com.yandex.browser.session.tabstates.api;

import com.yandex.browser.lib.tab.state.TabState;
import com.yandex.browser.session.tabstates.api.params.NativeState;

import org.chromium.content_public.browser.UserAgentOverrideParams;

public interface PendingWebTabState extends TabState {

    NativeState getNativeState();

    UserAgentOverrideParams getUserAgentOverride();
}
