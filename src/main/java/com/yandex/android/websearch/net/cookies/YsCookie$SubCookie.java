/*
 * Holds one name and lazily parsed value pair from the list form of the cookie.
 */
package com.yandex.android.websearch.net.cookies;

public final class YsCookie$SubCookie {
    public final String name;
    public final LazyParsable value;

    public YsCookie$SubCookie(final String name, final LazyParsable value) {
        this.name = name;
        this.value = value;
    }
}
