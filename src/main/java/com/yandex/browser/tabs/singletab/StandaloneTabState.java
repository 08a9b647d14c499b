/*
 * Represents a web tab state that belongs to no listed tab. It always reports tab id -1, no user
 * agent override, a null title and an empty URL, and carries only the NativeState given to its
 * constructor.
 */
package com.yandex.browser.tabs.singletab;

import com.yandex.browser.lib.tab.state.BaseWebTabState;
import com.yandex.browser.session.tabstates.api.params.NativeState;

import org.chromium.content_public.browser.UserAgentOverrideParams;

public final class StandaloneTabState implements BaseWebTabState {
    public final NativeState nativeState;

    public StandaloneTabState(NativeState nativeState) {
        this.nativeState = nativeState;
    }

    @Override
    public final int getTabId() {
        return -1;
    }

    @Override
    public final UserAgentOverrideParams getUserAgentOverride() {
        return null;
    }

    @Override
    public final String getTitle() {
        return null;
    }

    @Override
    public final String getUrl() {
        return "";
    }

    @Override
    public final NativeState getNativeState() {
        return this.nativeState;
    }
}
