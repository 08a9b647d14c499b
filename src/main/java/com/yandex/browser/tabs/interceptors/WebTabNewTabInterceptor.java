/*
 * Stores the dependency provider given at construction in a final field; the class has no methods
 * that use it.
 */
package com.yandex.browser.tabs.interceptors;

import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$DoubleCheck;

public final class WebTabNewTabInterceptor {

    public final Yatagan$FeedSdkComponent$DoubleCheck newTabInterceptors;

    public WebTabNewTabInterceptor(Yatagan$FeedSdkComponent$DoubleCheck provider) {
        this.newTabInterceptors = provider;
    }

}
