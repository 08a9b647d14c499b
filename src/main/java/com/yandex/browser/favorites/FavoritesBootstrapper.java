/*
 * When the Sentry dependencies are created, this forces the injected provider to build its value
 * by calling get() at that moment.
 */
package com.yandex.browser.favorites;

import com.yandex.browser.bootstrap.SentryDependenciesCreate;
import com.yandex.feedsdk.di.DoubleCheckProvider;

public final class FavoritesBootstrapper implements SentryDependenciesCreate {

    public final DoubleCheckProvider mDependenciesLazy;

    public FavoritesBootstrapper(DoubleCheckProvider lazy) {
        mDependenciesLazy = lazy;
    }

    @Override
    public void onSentryDependenciesCreate() {
        // The returned value is thrown away; only the side effect of obtaining it matters.
        mDependenciesLazy.get();
    }
}
