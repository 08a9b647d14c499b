/*
 * Reports the search app's browser loading state as never ready, because both the native-loaded
 * and tab-navigation checks always return false.
 */
package ru.yandex.searchplugin.morda.standalone.welcome;

import com.yandex.browser.tutorial.BrowserLoadingInfo;

public final class SearchAppBrowserLoadingInfo implements BrowserLoadingInfo {

    @Override
    public final boolean isNativeLoaded() {
        return false;
    }

    @Override
    public final boolean isTabNavigationReady() {
        return false;
    }
}
