/*
 * Starts SearchLib initialization as soon as it is constructed. A SearchLibCallable with id 0 is
 * wrapped in NamedCallable$1 and submitted to the parallel executor, and the resulting Future is
 * kept behind a ThreadSafeLazy in initTask.
 */
package ru.yandex.searchplugin;

import com.yandex.android.utils.NamedCallable$1;
import com.yandex.browser.base.lazy.ThreadSafeLazy;
import com.yandex.browser.base.utils.YaExecutor;
import com.yandex.yatagan.Lazy;

import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Future;

public final class SearchLibInitializer {
    public final ThreadSafeLazy initTask;

    public SearchLibInitializer(
        ExecutorsProviderImpl executorProvider,
        Lazy searchLibInitRunnableProvider
    ) {

        executorProvider.getClass();
        AbstractExecutorService esvc = YaExecutor.PARALLEL_EXECUTOR;

        SearchLibCallable initTask = new SearchLibCallable(searchLibInitRunnableProvider, 0);

        // Submission happens inside the constructor, so initialization runs whether or not
        // initTask is ever read.
        Future initFuture = esvc.submit(new NamedCallable$1(initTask));

        MainActivityProvider initSupplier = new MainActivityProvider(initFuture, 5);

        this.initTask = new ThreadSafeLazy(initSupplier, 0);
    }
}
