/*
 * Builds the lazy provider for the bottom navigation view. When the flex bottom bar is off, it
 * also starts producing that view ahead of time on the view warm-up executor. The provider gets
 * the creation task, the activity as context, the executor and the activity lifecycle. Warm-up
 * then hands control back through the provider's pre-creation runnable.
 */
package ru.yandex.searchplugin.navigation.toolbar;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.google.common.util.concurrent.LazyLogger;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.base.utils.async.PrefetcherFutureTask;
import com.yandex.browser.config.di.CompositeConditions;

import java.util.concurrent.ThreadPoolExecutor;

import ru.yandex.searchplugin.ExecutorsProviderImpl;
import ru.yandex.searchplugin.morda.warmup.BackgroundWork$1;
import ru.yandex.searchplugin.morda.warmup.DefaultBottomSheetCreationTask;

public final class BottomNavigationViewProvider {
    public final FragmentActivity activity;
    public final BottomNavigationViewProvider$LazyProviderWithWarmupAndCreationObserving internalLazyProvider;

    public BottomNavigationViewProvider(YandexBrowserMainActivity activity, DefaultBottomSheetCreationTask task) {
        this.activity = activity;
        DefaultBottomSheetCreationTask task2 = task;
        Lifecycle lifecycle = activity.getLifecycle();
        ThreadPoolExecutor executor = ExecutorsProviderImpl.VIEW_WARM_UP_EXECUTOR;
        BottomNavigationViewProvider$LazyProviderWithWarmupAndCreationObserving observing = new BottomNavigationViewProvider$LazyProviderWithWarmupAndCreationObserving(task2, activity, executor, lifecycle);
        // With the flex bottom bar enabled, no prefetch is scheduled and no lifecycle observer is
        // added. The provider is still built and stored below.
        if (!CompositeConditions.isFlexBottomBarEnabled()) {
            LazyLogger lazyLogger = observing.task;
            // Mode 0 of this Runnable posts the provider's preCreationObserver to the UI thread.
            // It is passed to the background work as its callback.
            BottomNavigationViewProvider$LazyProviderWithWarmupAndCreationObserving$$ExternalSyntheticLambda0 warmupCallback = new BottomNavigationViewProvider$LazyProviderWithWarmupAndCreationObserving$$ExternalSyntheticLambda0(observing, 0);
            // Start warming up the view in the background
            lazyLogger.logger = null;
            // The prefetch future is stored in the task wrapper's loggerName, after logger has
            // been cleared on the line above.
            lazyLogger.loggerName = PrefetcherFutureTask.prefetch(executor, new BackgroundWork$1(lazyLogger, activity, warmupCallback));
            // Registers the provider's lifecycle observer only in this branch, after the prefetch
            // has been scheduled.
            lifecycle.addObserver(observing.lifecycleObserver);
        }
        // Assigned on both paths, so internalLazyProvider is never null once construction ends.
        this.internalLazyProvider = observing;
    }
}
