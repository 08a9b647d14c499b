/*
 * Installs itself as the static delegate of WebVerticalsUtils so that code there can reach the
 * application, the web verticals feature, the lazy clid provider and the web search source
 * provider held here. Additional parameters come from a lazy provider built at construction.
 */
package com.yandex.browser.search;

import android.app.Application;

import com.yandex.yatagan.Lazy;
import com.yandex.browser.base.lazy.StandaloneLazyProvider;
import com.yandex.browser.config.SectionsFeature;
import com.yandex.experiments.StudyLazySupplier;

import org.chromium.chrome.browser.yandex.WebVerticalsUtils;

public final class WebVerticalsUtilsDelegate {

    public final Application mApplication;
    public final StandaloneLazyProvider mAdditionalParamsProvider;
    public final Lazy mClidProvider;
    public final WebSearchSourceProvider mWebSearchSourceProvider;
    public final SectionsFeature mSerpWebVerticalsFeature;

    public WebVerticalsUtilsDelegate(
            final Application application,
            final SectionsFeature serpWebVerticalsFeature,
            final Lazy clidProvider,
            final WebSearchSourceProvider webSearchSourceProvider
    ) {
        mApplication = application;
        mSerpWebVerticalsFeature = serpWebVerticalsFeature;
        mClidProvider = clidProvider;
        mWebSearchSourceProvider = webSearchSourceProvider;
        // The delegate is published before mAdditionalParamsProvider is assigned, so the field is
        // still null if it is read through WebVerticalsUtils during construction. A later instance
        // replaces this one as delegate.
        WebVerticalsUtils.sDelegate = this;
        final StudyLazySupplier lambda = new StudyLazySupplier(this, 12);
        mAdditionalParamsProvider = new StandaloneLazyProvider(lambda, 0);
    }
}
