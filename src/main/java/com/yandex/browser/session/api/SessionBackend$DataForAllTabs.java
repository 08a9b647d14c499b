/*
 * Subclass of AbstractJsHandler whose only addition is a public array of DivAction objects.
 */
package com.yandex.browser.session.api;

import com.yandex.div.DivAction;
import com.yandex.iot.js.AbstractJsHandler;

public final class SessionBackend$DataForAllTabs extends AbstractJsHandler {
    public DivAction[] data;

    public SessionBackend$DataForAllTabs(int i) {
        super(i);
    }
}
