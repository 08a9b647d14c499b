/*
 * Lazy provider for the bottom navigation view that can be warmed up early. It wraps the creation
 * task, queues actions to run once the view is ready, and holds a cancelable pre-creation runnable
 * plus a lifecycle observer. The pre-creation runnable calls get() and drains doWhenReady.
 * create() takes the view from the task wrapper using the stored context.
 */
package ru.yandex.searchplugin.navigation.toolbar;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.google.common.util.concurrent.LazyLogger;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.base.lazy.LazyProvider;
import com.yandex.browser.base.utils.async.CancelableRunnable;

import java.util.concurrent.Executor;

import org.chromium.base.ObserverList;

import ru.yandex.searchplugin.dialog.markwon.AliceStore$1;
import ru.yandex.searchplugin.morda.warmup.DefaultBottomSheetCreationTask;

public final class BottomNavigationViewProvider$LazyProviderWithWarmupAndCreationObserving extends LazyProvider {
    public final Context context;
    public final ObserverList doWhenReady;
    public final Executor executor;
    public final AliceStore$1 lifecycleObserver;
    /**
     * Wraps mode 1 of the companion Runnable, the mode that builds the view and drains
     * doWhenReady.
     */
    public final CancelableRunnable preCreationObserver;
    public final LazyLogger task;

    public BottomNavigationViewProvider$LazyProviderWithWarmupAndCreationObserving(DefaultBottomSheetCreationTask task2, YandexBrowserMainActivity context2, Executor executor2, Lifecycle lifecycle) {
        this.context = context2;
        this.executor = executor2;
        this.task = new LazyLogger(task2);
        this.doWhenReady = new ObserverList();
        // Built with this provider as its owner, so the runnable works on this same doWhenReady
        // list.
        this.preCreationObserver = new CancelableRunnable(new BottomNavigationViewProvider$LazyProviderWithWarmupAndCreationObserving$$ExternalSyntheticLambda0(this, 1));
        // Built around this provider; BottomNavigationViewProvider adds it to the activity
        // lifecycle only when the flex bottom bar is disabled.
        this.lifecycleObserver = new AliceStore$1(this, 12);
    }

    /**
     * Asks the task wrapper for the view with the stored context, then clears the wrapper's logger
     * field. The warm-up path also clears that field before it prefetches.
     */
    @Override
    public final Object create() {
        Object view = this.task.get(this.context);
        this.task.logger = null;
        return view;
    }
}
