package com.yandex.browser.session.api;

import com.yandex.browser.lib.tab.state.TabState;
import com.yandex.iot.js.AbstractJsHandler;

import java.util.UUID;

/**
 * Both public fields stay null until assigned after construction.
 */
public final class SessionBackend$SaveActiveData extends AbstractJsHandler {
    public TabState state;
    public UUID tab;

    public SessionBackend$SaveActiveData(int i) {
        super(i);
    }
}
