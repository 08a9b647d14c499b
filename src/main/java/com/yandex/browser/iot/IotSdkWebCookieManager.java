/*
 * Has no members; the web interface facade holds one as its cookie manager.
 */
package com.yandex.browser.iot;

public final class IotSdkWebCookieManager {
}
