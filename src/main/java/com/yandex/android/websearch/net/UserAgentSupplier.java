/*
 * Supplies the base user agent string by resolving the lazily provided SearchappUserAgentProvider
 * on each call and asking it for its base value.
 */
package com.yandex.android.websearch.net;

import androidx.annotation.NonNull;

import com.yandex.android.websearch.SearchappUserAgentProvider;
import com.yandex.yatagan.Lazy;

public final class UserAgentSupplier {

    public final Lazy provider;

    public UserAgentSupplier(@NonNull Lazy provider) {
        this.provider = provider;
    }

    public String getUserAgent() {
        return ((SearchappUserAgentProvider) provider.get()).getBaseUserAgent();
    }
}
