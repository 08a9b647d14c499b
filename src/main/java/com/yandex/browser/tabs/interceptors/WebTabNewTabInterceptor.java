/*
 * Holds one provider, given at construction and never replaced, in a public final field.
 */
package com.yandex.browser.tabs.interceptors;

import com.yandex.feedsdk.di.DoubleCheckProvider;

public final class WebTabNewTabInterceptor {

    public final DoubleCheckProvider newTabInterceptors;

    public WebTabNewTabInterceptor(DoubleCheckProvider provider) {
        // The provider is stored as given; a null argument is kept without any check.
        this.newTabInterceptors = provider;
    }

}
