/*
 * When the browser process starts, saves the string returned by a native call into common
 * preferences under the browserUserAgentCache key.
 */
package ru.yandex.searchplugin.webview;

import J.N;

import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.loader.BrowserLoadingListener$Stub;

public final class UserAgentCacheListener extends BrowserLoadingListener$Stub {
    @Override
    public final void onBrowserProcessStarted() {
        CommonPreferences.setString("BroUserAgentProvider.browserUserAgentCache", (String) N.M949FDGn());
    }
}
