/*
 * Base for providers that start building their object on the view warm-up executor as soon as they
 * are constructed and hand it out through get(). The constructor wraps the creation task, submits
 * it for prefetch and observes the lifecycle; get() reads the result through that same wrapper.
 */
package ru.yandex.searchplugin.morda.warmup;

import androidx.lifecycle.Lifecycle;
import androidx.webkit.WebViewCompat$$ExternalSyntheticLambda2;

import com.google.common.util.concurrent.LazyLogger;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.base.utils.async.PrefetcherFutureTask;

import java.util.concurrent.ThreadPoolExecutor;

import javax.inject.Provider;

import ru.yandex.searchplugin.ExecutorsProviderImpl;
import ru.yandex.searchplugin.dialog.markwon.AliceStore$1;

public abstract class SimpleProviderWithWarmup implements Provider {

    public final YandexBrowserMainActivity context;
    public final LazyLogger task;

    public SimpleProviderWithWarmup(CreationTask creationTask, YandexBrowserMainActivity context, Lifecycle lifecycle) {
        this.context = context;
        this.task = new LazyLogger(creationTask);
        // Start creating the object on the warm-up executor so get() can pick up the prefetched result.
        ThreadPoolExecutor threadPoolExecutor = ExecutorsProviderImpl.VIEW_WARM_UP_EXECUTOR;
        Runnable preCreationComplete = new WebViewCompat$$ExternalSyntheticLambda2(1);
        LazyLogger lazyLogger = this.task;
        lazyLogger.logger = null;
        // The prefetch handle is kept on the wrapper, so get() reads through the same task object.
        lazyLogger.loggerName = PrefetcherFutureTask.prefetch(threadPoolExecutor, new InflateTask(lazyLogger, context, preCreationComplete));
        lifecycle.addObserver(new AliceStore$1(this, 7));
    }

    @Override
    public final Object get() {
        Object obj = this.task.get(this.context);
        LazyLogger lazyLogger = this.task;
        // The logger field is cleared here and before the prefetch starts, so the wrapper ends
        // each get() in that same state.
        lazyLogger.logger = null;
        return obj;
    }
}
