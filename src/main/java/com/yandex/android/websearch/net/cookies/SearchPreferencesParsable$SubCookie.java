/*
 * One name and its lazily parsed value inside a colon-separated preferences cookie, held in order
 * so the cookie can be rebuilt.
 */
package com.yandex.android.websearch.net.cookies;

public final class SearchPreferencesParsable$SubCookie {
    public final String name;

    public final LazyParsable value;

    public SearchPreferencesParsable$SubCookie(final String name,
                                               final LazyParsable value) {
        this.name = name;
        this.value = value;
    }
}
