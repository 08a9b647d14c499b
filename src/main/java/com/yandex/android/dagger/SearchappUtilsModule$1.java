package com.yandex.android.dagger;

import android.net.Uri;
import android.webkit.CookieManager;

import com.yandex.android.websearch.net.CookieSource;

import java.util.List;

/**
 * The app's cookie storage: requests read and store their cookies in the shared web cookie jar,
 * so pages and network requests see the same cookies.
 */
public class SearchappUtilsModule$1 implements CookieSource {
    @Override
    public String getCookies(Uri uri) {
        return CookieManager.getInstance().getCookie(uri.toString());
    }

    /** Stores each Set-Cookie value of a response to url. */
    public void processCookies(String url, List<String> cookies) {
        if (cookies == null) {
            return;
        }
        CookieManager cookieManager = CookieManager.getInstance();
        for (String cookie : cookies) {
            cookieManager.setCookie(url, cookie);
        }
    }
}
