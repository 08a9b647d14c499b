/*
 * Shared base for both action reports, passing the action string unchanged to the
 * AbstractJsHandler constructor.
 */
package com.yandex.browser.report.reporter;

import com.yandex.iot.js.AbstractJsHandler;

public abstract class OverlayWindowReporter$OverlayWindowVideoActionInfoCommon extends AbstractJsHandler {
    public OverlayWindowReporter$OverlayWindowVideoActionInfoCommon(String action) {
        super(action);
    }
}
