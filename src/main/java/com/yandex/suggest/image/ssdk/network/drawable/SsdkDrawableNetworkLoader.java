/*
 * Serves image requests by URL in two stages. First comes a synchronous lookup in the in-memory
 * cache. On a miss, an Observable runs the synchronous loader on the worker executor and reports
 * back through the notify executor. A fresh SsdkDrawableNetworkLoaderAsync is taken from the
 * provider on each call.
 */
package com.yandex.suggest.image.ssdk.network.drawable;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.yandex.searchlib.reactive.Observable;
import com.yandex.searchlib.reactive.Subscriber;
import com.yandex.suggest.helpers.Provider;
import com.yandex.suggest.image.Cancellable;
import com.yandex.suggest.image.Cancellables;
import com.yandex.suggest.image.ImageLoadingException;
import com.yandex.suggest.image.network.drawable.DrawableNetworkLoader;
import com.yandex.suggest.image.network.drawable.DrawableNetworkLoaderListener;

import java.util.concurrent.Callable;

/**
 * Network loader to async load images.
 */
public class SsdkDrawableNetworkLoader implements DrawableNetworkLoader {

    @NonNull
    public final Provider<SsdkDrawableNetworkLoaderAsync> mLoaderAsyncProvider;

    public SsdkDrawableNetworkLoader(@NonNull Provider<SsdkDrawableNetworkLoaderAsync> loaderProvider) {
        mLoaderAsyncProvider = loaderProvider;
    }

    @Override
    public final Cancellable loadAsync(@NonNull final String url,
                                       @NonNull final DrawableNetworkLoaderListener listener) {
        // bridging network loader with subscription async handling

        // first of all check local source for existing data
        final SsdkDrawableNetworkLoaderAsync async = mLoaderAsyncProvider.get();
        // On a hit the listener fires on the calling thread before loadAsync returns.
        // Cancellables.EMPTY is returned because there is no pending work.
        Drawable drawable = async.mLoader.mLocalSource.get(url);
        if (drawable != null) {
            // a cached drawable is delivered immediately
            listener.onSuccess(drawable);
            return Cancellables.EMPTY;
        }

        // prepare loading procedure
        Observable<Drawable> observable = new Observable<>(new Callable<Drawable>() {
            @Override
            public Drawable call() throws ImageLoadingException {
                // Runs on the worker executor. load checks the cache a second time, because
                // another request for the same URL may have filled it in the meantime.
                return async.mLoader.load(url);
            }
        });
        // Both executors are assigned before subscribe, so the load and the callbacks use the pair
        // held by this async holder.
        observable.mWorkerExecutor = async.mWorkerExecutor;
        observable.mNotifyExecutor = async.mNotifyExecutor;
        return Cancellables.fromSubscription(observable.subscribe(new Subscriber<Drawable>() {
                    @Override
                    public void onError(Throwable error) {
                        listener.onError((ImageLoadingException) error);
                    }

                    @Override
                    public void onResult(Drawable drawable) {
                        listener.onSuccess(drawable);
                    }
                }),
                async.mWorkerExecutor);
    }
}
