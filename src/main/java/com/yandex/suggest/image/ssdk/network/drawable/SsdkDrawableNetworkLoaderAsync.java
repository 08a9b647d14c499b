package com.yandex.suggest.image.ssdk.network.drawable;

import androidx.annotation.NonNull;

import com.yandex.searchlib.reactive.InterruptExecutor;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * Drawable loader paired with a worker executor (wrapped in an InterruptExecutor)
 * and an executor for notifying about results.
 */
class SsdkDrawableNetworkLoaderAsync {

    @NonNull
    public final SsdkDrawableNetworkLoaderSync mLoader;

    @NonNull
    public final InterruptExecutor mWorkerExecutor;

    /**
     * Results and errors are delivered on this executor.
     */
    @NonNull
    public final Executor mNotifyExecutor;

    public SsdkDrawableNetworkLoaderAsync(@NonNull SsdkDrawableNetworkLoaderSync loader,
                                          @NonNull ExecutorService workerThread,
                                          @NonNull Executor notifyThread) {
        mLoader = loader;
        // Each instance wraps the worker service in its own InterruptExecutor; the service itself
        // may be shared by many instances.
        mWorkerExecutor = new InterruptExecutor(workerThread);
        mNotifyExecutor = notifyThread;
    }
}
