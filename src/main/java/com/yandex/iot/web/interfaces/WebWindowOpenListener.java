/*
 * Declares a single callback for new-window requests that receives the interface, dialog and
 * user-gesture flags, and a callback.
 */
package com.yandex.iot.web.interfaces;

import com.yandex.browser.gdpr.GdprPopupFactoryLambda0;
import com.yandex.browser.iot.ui.IotWebInterface;

public interface WebWindowOpenListener {
    boolean onCreateWindow(IotWebInterface iotWebInterface, boolean isDialog, boolean isUserGesture, GdprPopupFactoryLambda0 callback);
}
