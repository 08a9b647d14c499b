/*
 * Supplies the user agent for smart-camera network requests. Once the browser process is ready, it
 * builds a string from product tokens and a native call and caches it. Until then, getUserAgent
 * returns a default built lazily from the activity. The constructor computes the value at once if
 * the process is already ready, and otherwise registers a loading listener.
 */
package com.yandex.browser.smartcamera;

import J.N;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.Features;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.useragent.UserAgentFullVersionProvider;
import com.yandex.feedback.dialog.FeedbackFormViewProvider$$ExternalSyntheticLambda0;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$DoubleCheck;
import com.yandex.smartcam.network.UserAgentProvider;

import java.util.ArrayList;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.reflect.TypesJVMHelpersKt;

import org.chromium.content_public.browser.UserAgentOverrideParams;

public final class SmartCameraUserAgentProviderImpl implements UserAgentProvider {
    public final BrowserLoadingController browserLoadingController;
    public final Yatagan$FeedSdkComponent$DoubleCheck userAgentFullVersionProvider;
    public final Lazy defaultUserAgent$delegate;
    /**
     * Volatile so a value written on one thread is visible to getUserAgent on others.
     */
    public volatile String cachedValue;

    public SmartCameraUserAgentProviderImpl(YandexBrowserMainActivity activity, BrowserLoadingController browserLoadingController, Yatagan$FeedSdkComponent$DoubleCheck userAgentFullVersionProvider) {
        this.browserLoadingController = browserLoadingController;
        this.userAgentFullVersionProvider = userAgentFullVersionProvider;
        // Built only on the first fallback read, then reused.
        this.defaultUserAgent$delegate = (Lazy) LazyKt.lazy(new FeedbackFormViewProvider$$ExternalSyntheticLambda0(activity, 10));
        if (browserLoadingController.isBrowserProcessReady()) {
            this.cachedValue = obtainUserAgent();
        } else {
            browserLoadingController.addLoadingListener(new SmartCameraUserAgentProviderImpl$BrowserLoadingListener(this));
        }
    }

    @Override // com.yandex.smartcam.network.UserAgentProvider
    public String getUserAgent() {
        // Read once into a local so the null check and the return see the same value.
        String cachedValue = this.cachedValue;
        return cachedValue == null ? (String) this.defaultUserAgent$delegate.getValue() : cachedValue;
    }

    public final String obtainUserAgent() {
        ArrayList arrayList = new ArrayList();
        Config.isStartApp();
        Config.isSearchApp();
        // Tokens are added in a fixed order. The version-format token is added only when the
        // feature flag is on.
        arrayList.add("YA_APP");
        arrayList.add("YandexSearch");
        if (Features.SEARCH_APP_NEW_VERSION.getNewVersionInUA()) {
            arrayList.add("YA_VERSION_FORMAT_V2");
        }
        arrayList.add("SmartCamera");
        UserAgentOverrideParams userAgentOverrideParams = new UserAgentOverrideParams(2, arrayList);
        UserAgentFullVersionProvider userAgentFullVersionProvider = (UserAgentFullVersionProvider) this.userAgentFullVersionProvider.get();
        // Combines the token list with the override product provider obtained lazily from the
        // double-check holder.
        String productSuffix = TypesJVMHelpersKt.buildProductSuffix(userAgentOverrideParams.productComponents, userAgentFullVersionProvider.mUaOverrideProductProvider);
        Config.isBrowser();
        // The native call's result is returned as the full user agent.
        return (String) N.MdfORCkW(productSuffix);
    }
}
