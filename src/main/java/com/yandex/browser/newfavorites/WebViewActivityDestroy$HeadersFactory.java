package com.yandex.browser.newfavorites;

import com.yandex.android.websearch.net.HttpHeaders$Mutable;
import com.yandex.ioc.ActivityCallbackDispatcher;

/**
 * Builds headers whose entries WebViewActivityDestroy kind 15 walks when the activity is destroyed;
 * moved, body unchanged, from HttpHeaders$Mutable's ActivityCallbackDispatcher constructor.
 */
public final class WebViewActivityDestroy$HeadersFactory {
    private WebViewActivityDestroy$HeadersFactory() {}

    public static HttpHeaders$Mutable create(ActivityCallbackDispatcher activityCallbackDispatcher) {
        HttpHeaders$Mutable headers = new HttpHeaders$Mutable();
        activityCallbackDispatcher.addListener(new WebViewActivityDestroy(headers, 15));
        return headers;
    }
}
