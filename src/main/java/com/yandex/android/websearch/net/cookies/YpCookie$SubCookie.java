/*
 * Holds one parsed sub-entry of the multi-part cookie: its expiry text, its name and its lazily
 * parsed value.
 */
package com.yandex.android.websearch.net.cookies;

public final class YpCookie$SubCookie {
    public String expire;
    public final String name;
    public final LazyParsable value;

    public YpCookie$SubCookie(final String expire, final String name, final LazyParsable value) {
        this.expire = expire;
        this.name = name;
        this.value = value;
    }
}
