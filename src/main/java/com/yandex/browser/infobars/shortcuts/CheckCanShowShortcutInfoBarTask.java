/*
 * Asks on the parallel executor whether pinned shortcuts are supported and passes the answer to a
 * consumer through CheckCanShowCallback objects. It is returned to callers as a Disposable: run
 * submits the query and registers the callbacks, and close cancels the future. Each run builds a
 * new future and overwrites mPromisingFuture.
 */
package com.yandex.browser.infobars.shortcuts;

import androidx.core.util.Consumer;

import com.yandex.alicekit.core.Disposable;
import com.yandex.browser.base.utils.ExecutorsProvider;
import com.yandex.browser.base.utils.YaExecutor;
import com.yandex.browser.base.utils.async.PromisingFutureTask;
import com.yandex.browser.history.TopSitesRunnable;
import com.yandex.browser.shortcuts.ShortcutControllerModern;
import com.yandex.io.JniAliceCapability$$ExternalSyntheticLambda0;
import com.yandex.pay.base.api.YPay;

import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;

import org.chromium.base.task.AsyncTask$$ExternalSyntheticLambda1;

public final class CheckCanShowShortcutInfoBarTask implements Runnable, Disposable {
    public final ShortcutControllerModern mShortcutController;
    public final ExecutorsProvider mExecutorsProvider;
    public final Consumer<Boolean> mCallback;
    public PromisingFutureTask mPromisingFuture;
    /**
     * Set by close and never reset.
     */
    public boolean mDisposed;

    public CheckCanShowShortcutInfoBarTask(Consumer<Boolean> consumer, ShortcutControllerModern shortcutController, ExecutorsProvider executorsProvider) {
        this.mCallback = consumer;
        this.mShortcutController = shortcutController;
        this.mExecutorsProvider = executorsProvider;
    }

    @Override
    public final void close() {
        PromisingFutureTask promisingFuture = this.mPromisingFuture;
        if (promisingFuture != null) {
            promisingFuture.cancel(true);
            this.mPromisingFuture = null;
        }
        this.mDisposed = true;
    }

    @Override
    public final void run() {
        ShortcutControllerModern shortcutController = this.mShortcutController;
        // The support check itself runs on the executor.
        Callable<Boolean> supportCheck = shortcutController::isPinShortcutSupported;
        AbstractExecutorService executor = YaExecutor.PARALLEL_EXECUTOR;
        PromisingFutureTask future = new PromisingFutureTask(supportCheck);
        // The future was just created, so the exception cannot fire here. Nulling the callable
        // after handing it to the submitted wrapper stops a second submit from running it.
        synchronized (future) {
            if (future.future != null) {
                throw new IllegalStateException("PromisingFutureTask can be executed only once");
            }
            Callable callable = future.callable;
            future.callable = null;
            future.future = executor.submit(new JniAliceCapability$$ExternalSyntheticLambda0(7, callable, future));
        }
        this.mPromisingFuture = future;
        CheckCanShowCallback checkCanShowCallback = new CheckCanShowCallback(this, 0);
        CheckCanShowCallback checkCanShowCallback2 = new CheckCanShowCallback(this, 1);
        AsyncTask$$ExternalSyntheticLambda1 cancelCallback = new AsyncTask$$ExternalSyntheticLambda1(5);
        // Uses the same monitor as the submit step. If the future is already cancelled, no
        // callback is registered and the consumer never receives an answer.
        synchronized (future) {
            if (!future.isCancelled()) {
                PromisingFutureTask.ResultCallback callback = new PromisingFutureTask.ResultCallback(checkCanShowCallback, checkCanShowCallback2, cancelCallback);
                // A finished task delivers its result on the UI thread; otherwise the callback waits.
                if (future.result != null) {
                    PromisingFutureTask.TaskResult result = future.result;
                    YPay.runOnUiThread(new TopSitesRunnable(1, callback, result));
                } else {
                    future.resultCallbacks.add(callback);
                }
            }
        }
    }
}
