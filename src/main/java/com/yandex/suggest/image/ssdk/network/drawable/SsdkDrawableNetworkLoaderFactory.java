/*
 * Assembles the loader stack: one synchronous loader with an in-memory cache and a remote source,
 * wrapped by SsdkDrawableNetworkLoader. The provider builds a new async holder on every get. Each
 * holder wraps workerThread in a new InterruptExecutor and notifies via
 * Observable.NotifyExecutor.INSTANCE, but all holders share the single loader and therefore one
 * cache.
 */
package com.yandex.suggest.image.ssdk.network.drawable;

import android.content.Context;

import androidx.annotation.NonNull;

import com.yandex.searchlib.network2.RequestExecutorFactory;
import com.yandex.searchlib.reactive.Observable;
import com.yandex.suggest.helpers.Provider;

import java.util.concurrent.ExecutorService;

public abstract class SsdkDrawableNetworkLoaderFactory {

    @NonNull
    public static SsdkDrawableNetworkLoader create(@NonNull final Context context,
                                                   @NonNull final RequestExecutorFactory requestExecutorFactory,
                                                   @NonNull final ExecutorService workerThread) {
        // Created once per create call, outside the provider, so every request shares it.
        final SsdkDrawableNetworkLoaderSync loader = new SsdkDrawableNetworkLoaderSync(
                new SsdkDrawableNetworkSourceLocal(),
                new SsdkDrawableNetworkSourceRemote(context, requestExecutorFactory));
        return new SsdkDrawableNetworkLoader(new Provider<SsdkDrawableNetworkLoaderAsync>() {
            @Override
            public SsdkDrawableNetworkLoaderAsync get() {
                return new SsdkDrawableNetworkLoaderAsync(loader, workerThread,
                        Observable.NotifyExecutor.INSTANCE);
            }
        });

    }
}
