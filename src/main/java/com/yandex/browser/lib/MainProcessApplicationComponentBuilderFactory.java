/*
 * A single Provider instance whose get returns the application component factory. Creating that
 * factory starts on a parallel executor as soon as the class loads. The first get takes the
 * prefetched result from builderProvider, waiting if it is still running. Later calls, or a failed
 * prefetch, build a new factory directly.
 */
package com.yandex.browser.lib;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$ComponentFactoryImpl;
import com.yandex.browser.base.utils.YaExecutor;
import com.yandex.browser.base.utils.async.PrefetcherFutureTask;
import com.yandex.browser.root.MainRoot$$ExternalSyntheticLambda2;

import javax.inject.Provider;

public final class MainProcessApplicationComponentBuilderFactory implements Provider {
    public static final MainProcessApplicationComponentBuilderFactory INSTANCE = new MainProcessApplicationComponentBuilderFactory();
    public static final ProviderWithFirstWarmup builderProvider;

    static {
        ProviderWithFirstWarmup providerWithFirstWarmup = new ProviderWithFirstWarmup();
        MainRoot$$ExternalSyntheticLambda2 lambda = new MainRoot$$ExternalSyntheticLambda2(3);
        // The work starts during static initialisation, so loading this class is what begins the
        // warmup; the lambda built with 3 supplies that work through ProviderCallable.
        providerWithFirstWarmup.mPrefetcher = PrefetcherFutureTask.prefetch(YaExecutor.PARALLEL_EXECUTOR, new ProviderCallable(lambda));
        builderProvider = providerWithFirstWarmup;
    }

    @Override
    public final Object get() {
        // A prefetched value of any other type would throw ClassCastException at this cast.
        return (Yatagan$YazekaAppMainApplicationComponent$ComponentFactoryImpl) builderProvider.get();
    }
}
