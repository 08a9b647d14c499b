/*
 * Supplies the base user agent by resolving a SearchappUserAgentProvider from the injected
 * provider on every call, so nothing is looked up or cached at construction.
 */
package com.yandex.android.websearch.net;

import androidx.annotation.NonNull;

import com.yandex.android.websearch.SearchappUserAgentProvider;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$ProviderImpl;

public final class UserAgentSupplier {

    public final Yatagan$YazekaAppMainApplicationComponent$ProviderImpl provider;

    public UserAgentSupplier(@NonNull Yatagan$YazekaAppMainApplicationComponent$ProviderImpl provider) {
        this.provider = provider;
    }

    public String getUserAgent() {
        return ((SearchappUserAgentProvider) provider.get()).getBaseUserAgent();
    }
}
