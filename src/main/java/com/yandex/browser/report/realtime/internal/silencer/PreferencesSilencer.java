/*
 * Adds no behaviour of its own and forwards both constructor arguments unchanged to
 * AbstractJsHandler.
 */
package com.yandex.browser.report.realtime.internal.silencer;

import com.yandex.iot.js.AbstractJsHandler;

public final class PreferencesSilencer extends AbstractJsHandler {

    public PreferencesSilencer(Object object, int type) {
        super(object, type);
    }
}
