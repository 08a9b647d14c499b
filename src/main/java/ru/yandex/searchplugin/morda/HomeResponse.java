/*
 * Immutable holder that groups a Home object, the request Uri and the HttpHeaders, all set once by
 * the constructor.
 */
package ru.yandex.searchplugin.morda;

import android.net.Uri;

import com.yandex.android.websearch.net.HttpHeaders;

import ru.yandex.json.Home;

public final class HomeResponse {
    public final Home mHome;
    public final Uri mRequestUrl;
    public final HttpHeaders mHeaders;

    public HomeResponse(Home mHome, Uri mRequestUrl, HttpHeaders mHeaders) {
        this.mHome = mHome;
        this.mRequestUrl = mRequestUrl;
        this.mHeaders = mHeaders;
    }
}
