/*
 * Ends one cookie-change subscription made by YCookieHelper.observeCookieChanges.
 */
package org.chromium.chrome.browser.yandex.cookie_helper;

public interface YCookieHelper$SubscriptionHandle {
    void release();
}
