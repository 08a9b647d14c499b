/*
 * Receives a CookieHelper fetch result: onSuccess with the fetched string, or onFail.
 */
package org.chromium.chrome.browser.yandex.cookie_helper;

public interface CookieHelper$GetCookieCallback {
    abstract void onFail();
    abstract void onSuccess(String token);
}
