/*
 * Declares page-load callbacks that receive the URL; the boolean from shouldOverrideUrlLoading
 * decides whether a URL load is intercepted.
 */
package com.yandex.iot.web.interfaces;

import com.yandex.browser.iot.ui.IotWebInterface;

public interface WebInterfaceClient {
    void doUpdateVisitedHistory(IotWebInterface iotWebInterface, String url);

    void onPageFinished(IotWebInterface iotWebInterface, String url);

    void onPageStarted(String url);

    boolean shouldOverrideUrlLoading(String url);
}
