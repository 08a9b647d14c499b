/*
 * Common contract of the active-screen values: each reports its incognito flag.
 */
package com.yandex.browser.push.inapp.ui;

public interface InAppPushActiveScreenProviderHolder$ActiveScreen {
    boolean isIncognito();
}
