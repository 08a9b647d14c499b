package com.yandex.browser.session.api;

import com.yandex.browser.lib.tab.state.TabState;

import java.util.UUID;

/**
 * The public fields stay null until assigned after construction.
 */
public final class SessionBackend$SaveActiveData {
    // The tab marked active; the name comes from the merged holder it once extended.
    public UUID parser;
    public TabState state;
    public UUID tab;

    public SessionBackend$SaveActiveData(int i) {
    }
}
