/*
 * Builds fixed user-agent product tokens, each a product name, a slash and the app version string,
 * computed once when the class initializes.
 */
package ru.yandex.searchplugin.useragent;

import com.yandex.browser.lib.LibBroStatics;
import com.yandex.browser.lib.SearchAppApplicationInfo;

import okhttp3.Cookie$Companion;

public abstract class SearchAppUaOverrideProductProviderKt {
    /**
     * Each constant calls getUaVersionName on its own during class initialization, so the version
     * is fetched six times and then frozen in these strings.
     */
    public static final String mordaPageSuffix = "YandexSearchMordaPage/" + getUaVersionName();
    public static final String searchWebViewSuffix = "YandexSearchWebView/" + getUaVersionName();
    public static final String templateSuffix = "YandexSearch/" + getUaVersionName();
    public static final String yaAppSuffix = "YaApp_Android/" + getUaVersionName();
    public static final String yaSearchBrowserSuffix = "YaSearchBrowser/" + getUaVersionName();
    public static final String yandexStartSuffix = "YandexStart/" + getUaVersionName();

    public static final String getUaVersionName() {
        LibBroStatics.getApplicationInfo();
        String applicationId = SearchAppApplicationInfo.applicationId;
        return Cookie$Companion.getAppVersionForUserAgent();
    }
}
