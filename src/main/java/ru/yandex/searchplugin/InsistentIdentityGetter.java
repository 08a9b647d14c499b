/*
 * Shared state for the identity fetch and retry cycle. GetIdentityProviderRunnable runs on
 * mExecutorService, and retries are posted through mHandler. mLock guards the read and the clear
 * of mIdentityListener.
 */
package ru.yandex.searchplugin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yandex.browser.base.utils.PostTaskExecutors$ExecutorServiceWrapper;

import ru.yandex.se.scarab.api.common.ScarabLogsProvider;

public final class InsistentIdentityGetter {
    public final Handler mHandler;
    /**
     * Declared volatile and also read and cleared under mLock by the runnable. Null means no
     * listener is waiting to be notified.
     */
    public volatile ScarabLogsProvider mIdentityListener;
    public final PostTaskExecutors$ExecutorServiceWrapper mExecutorService;
    public final Object mLock = new Object();
    public boolean mIdentityReceived = false;

    public InsistentIdentityGetter(Context context, PostTaskExecutors$ExecutorServiceWrapper executorService) {
        this.mExecutorService = executorService;
        // Bound to the main looper, so delayed retries are posted on the main thread before moving
        // back to the executor.
        this.mHandler = new Handler(Looper.getMainLooper());
    }
}
