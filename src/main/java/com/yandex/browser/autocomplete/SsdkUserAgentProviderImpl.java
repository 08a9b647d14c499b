/*
 * Supplies a user agent string to the suggest SDK and caches it in a volatile field. The
 * constructor computes the value at once if the browser process is ready; otherwise it registers a
 * loading listener, passing this instance, so the value can be set later. Until then getUserAgent
 * returns null.
 */
package com.yandex.browser.autocomplete;

import J.N;

import com.yandex.browser.config.Config;
import com.yandex.browser.config.Features;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.useragent.UserAgentFullVersionProvider;
import com.yandex.feedsdk.di.DoubleCheckProvider;
import com.yandex.suggest.UserAgentProvider;

import java.util.ArrayList;

import kotlin.reflect.TypesJVMHelpersKt;

import org.chromium.content_public.browser.UserAgentOverrideParams;

public final class SsdkUserAgentProviderImpl implements UserAgentProvider {
    public final BrowserLoadingController browserLoadingController;
    /**
     * Read without locking by getUserAgent; volatile makes a write from another thread visible to
     * later readers.
     */
    public volatile String cachedValue;
    public final DoubleCheckProvider userAgentFullVersionProvider;

    public final String getUserAgent() {
        return this.cachedValue;
    }

    public final String obtainUserAgent() {
        String userAgent;
        ArrayList arrayList = new ArrayList();
        Config.isStartApp();
        Config.isSearchApp();
        // Components are added in a fixed order, and the version-format marker is added only when
        // the feature flag asks for it.
        arrayList.add("YA_APP");
        arrayList.add("YandexSearch");
        if (Features.SEARCH_APP_NEW_VERSION.getNewVersionInUA()) {
            arrayList.add("YA_VERSION_FORMAT_V2");
        }
        arrayList.add("Ssdk");
        UserAgentOverrideParams userAgentOverrideParams = new UserAgentOverrideParams(2, arrayList);
        UserAgentFullVersionProvider userAgentFullVersionProvider = (UserAgentFullVersionProvider) this.userAgentFullVersionProvider.get();
        userAgentFullVersionProvider.getClass();
        // The suffix is built from these components and the override product provider; the native
        // call below turns it into the returned string.
        String buildProductSuffix = TypesJVMHelpersKt.buildProductSuffix(userAgentOverrideParams.productComponents, userAgentFullVersionProvider.mUaOverrideProductProvider);
        Config.isBrowser();
        userAgent = (String) N.MdfORCkW(buildProductSuffix);
        return userAgent;
    }

    public SsdkUserAgentProviderImpl(BrowserLoadingController loadingController, DoubleCheckProvider doubleCheck) {
        this.browserLoadingController = loadingController;
        this.userAgentFullVersionProvider = doubleCheck;
        // The value is computed only once the browser process is ready.
        if (loadingController.isBrowserProcessReady()) {
            this.cachedValue = obtainUserAgent();
        } else {
            loadingController.addLoadingListener(new SsdkUserAgentProviderImpl$BrowserLoadingListener(this));
        }
    }
}
