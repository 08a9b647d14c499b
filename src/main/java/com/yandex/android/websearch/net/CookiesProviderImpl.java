/*
 * Holds the given lazy cookie manager reference without resolving it here.
 */
package com.yandex.android.websearch.net;

import com.yandex.yatagan.Lazy;

public final class CookiesProviderImpl {
    public final Lazy mCookieManagerRef;

    public CookiesProviderImpl(Lazy cookieManagerRef) {
        this.mCookieManagerRef = cookieManagerRef;
    }
}
