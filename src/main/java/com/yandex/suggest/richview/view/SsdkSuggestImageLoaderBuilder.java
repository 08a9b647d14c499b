/*
 * Picks the DrawableNetworkLoader used for suggest images and holds lists for image loaders and
 * skip strategies, which start empty. A loader supplied in the view configuration is used as is.
 * Otherwise a new one is created from the provider's request executor factory.
 */
package com.yandex.suggest.richview.view;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.searchlib.network2.RequestExecutorFactory;
import com.yandex.suggest.SuggestProviderInternal;
import com.yandex.suggest.SuggestViewConfiguration;
import com.yandex.suggest.helpers.ExecutorProvider;
import com.yandex.suggest.image.SuggestImageLoader;
import com.yandex.suggest.image.SuggestImageLoaderSkipStrategy;
import com.yandex.suggest.image.network.drawable.DrawableNetworkLoader;
import com.yandex.suggest.image.ssdk.network.drawable.SsdkDrawableNetworkLoaderFactory;

import java.util.ArrayList;

class SsdkSuggestImageLoaderBuilder {

    @NonNull
    public final ArrayList<SuggestImageLoader> mLoaders = new ArrayList<>();

    @NonNull
    public final ArrayList<SuggestImageLoaderSkipStrategy> mSkipStrategies = new ArrayList<>();

    @NonNull
    public final DrawableNetworkLoader mDrawableNetworkLoader;

    public SsdkSuggestImageLoaderBuilder(@NonNull final Context context,
                                         @Nullable final SuggestViewConfiguration configuration,
                                         @NonNull final SuggestProviderInternal provider) {
        // The configured loader takes priority; a null configuration or a null loader in it falls
        // through to building one.
        if (configuration != null && configuration.DrawableNetworkLoader != null) {
            mDrawableNetworkLoader = configuration.DrawableNetworkLoader;
        } else {
            final SuggestProviderInternal.Parameters parameters = provider.getProviderParameters();
            final RequestExecutorFactory requestExecutorFactory = parameters.mRequestExecutorFactory;

            // The built loader runs on the shared cached thread pool from ExecutorProvider and
            // reuses the provider's request executor factory.
            mDrawableNetworkLoader = SsdkDrawableNetworkLoaderFactory.create(context, requestExecutorFactory,
                    ExecutorProvider.getCachedThreadPoolExecutor());
        }
    }
}
