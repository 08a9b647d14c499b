/*
 * Wraps an IotSdkWebCookieManager, passed in through the constructor and exposed as a public final
 * field.
 */
package com.yandex.iot.web.domain.cookie;

import com.yandex.browser.iot.IotSdkWebCookieManager;

public final class CookieManager {
    public final IotSdkWebCookieManager webCookieManager;

    public CookieManager(IotSdkWebCookieManager webCookieManager) {
        this.webCookieManager = webCookieManager;
    }
}
