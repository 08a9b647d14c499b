/*
 * A unit of cookie work that runs once a CookieHelper is ready.
 */
package ru.yandex.searchplugin.webview;

import org.chromium.chrome.browser.yandex.cookie_helper.CookieHelper;

public interface BroCookieManagerWrapper$CookieTask {
    void run(CookieHelper cookieHelper);
}
