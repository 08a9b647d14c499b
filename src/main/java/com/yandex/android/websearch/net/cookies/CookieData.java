/*
 * Immutable pair of a cookie value and its secure flag; EMPTY has a null value and is not secure.
 */
package com.yandex.android.websearch.net.cookies;

public final class CookieData {

    public static final CookieData EMPTY = new CookieData(null, false);

    public final boolean mSecure;
    public final String mValue;

    public CookieData(final String value, final boolean secure) {
        mValue = value;
        mSecure = secure;
    }
}
