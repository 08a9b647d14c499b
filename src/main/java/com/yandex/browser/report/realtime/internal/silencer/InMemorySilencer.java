/*
 * Adds no behaviour of its own and passes both constructor arguments straight to
 * AbstractJsHandler.
 */
package com.yandex.browser.report.realtime.internal.silencer;

import com.yandex.iot.js.AbstractJsHandler;

public final class InMemorySilencer extends AbstractJsHandler {

    public InMemorySilencer(Object object, int type) {
        super(object, type);
    }
}
