/*
 * Base for cookies built from CookieData, parsing its value lazily and keeping the secure flag
 * alongside it.
 */
package com.yandex.android.websearch.net.cookies;

public abstract class YandexCookie extends LazyParsable {

    public final CookieData mData;

    public YandexCookie(final CookieData data) {
        super(data.mValue);
        this.mData = data;
    }
}
