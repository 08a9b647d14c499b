/*
 * Computes the cookie domain list once through LazyValueProvider branch 0, without thread
 * synchronization, and then returns that same array.
 */
package com.yandex.browser.net;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class CookieDomainsProviderImpl {
    public final Object domains$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE,
            new LazyValueProvider(0));

    public final String[] getDomains() {
        return (String[]) ((Lazy) domains$delegate).getValue();
    }
}
