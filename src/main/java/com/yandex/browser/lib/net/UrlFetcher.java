/*
 * Contract for one URL fetch: start or cancel it, then read its status, code, headers and body.
 */
package com.yandex.browser.lib.net;

import java.util.Map;

import melvirix.render.Measures;

public interface UrlFetcher {
    void cancel();

    Measures getRequestStatus();

    byte[] getResponse();

    int getResponseCode();

    Map getResponseHeaders();

    String getResponseStatusLine();

    String getUrl();

    void start();
}
