/*
 * When the Sentry dependencies are created, calls get() on the held lazy and discards the result.
 * Whatever the lazy provides is therefore obtained during that callback.
 */
package com.yandex.browser.favorites;

import com.yandex.browser.bootstrap.SentryDependenciesCreate;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$DoubleCheck;

public final class FavoritesBootstrapper implements SentryDependenciesCreate {

    public final Yatagan$FeedSdkComponent$DoubleCheck mDependenciesLazy;

    public FavoritesBootstrapper(Yatagan$FeedSdkComponent$DoubleCheck lazy) {
        mDependenciesLazy = lazy;
    }

    @Override
    public void onSentryDependenciesCreate() {
        mDependenciesLazy.get();
    }
}
