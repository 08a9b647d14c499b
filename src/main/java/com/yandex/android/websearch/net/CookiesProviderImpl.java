/*
 * Keeps the cookie-manager provider reference given at construction in a final field and does
 * nothing else with it.
 */
package com.yandex.android.websearch.net;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$ProviderImpl;

public final class CookiesProviderImpl {
    public final Yatagan$YazekaAppMainApplicationComponent$ProviderImpl mCookieManagerRef;

    public CookiesProviderImpl(Yatagan$YazekaAppMainApplicationComponent$ProviderImpl cookieManagerRef) {
        this.mCookieManagerRef = cookieManagerRef;
    }
}
