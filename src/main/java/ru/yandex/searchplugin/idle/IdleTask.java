/*
 * Wraps a Runnable so it runs at most once: runOnce skips all work after completion, reports a
 * thrown failure through a lambda posted to the UI thread, runs the optional finalizer, then marks
 * the task finished.
 */
package ru.yandex.searchplugin.idle;

import com.yandex.pay.base.api.YPay;

public class IdleTask {
    public Runnable mFinalizerRunnable;
    public boolean mIsFinished = false;
    public final Runnable mRunnable;

    public IdleTask(Runnable runnable) {
        this.mRunnable = runnable;
    }

    public final void runOnce() {
        if (!this.mIsFinished) {
            try {
                this.mRunnable.run();
            } catch (Throwable th) {
                try {
                    // Report the failure on the UI thread.
                    YPay.postOnUiThread(new IdleTask$$ExternalSyntheticLambda0(th, 0), 6);
                } catch (Throwable th2) {
                    // If posting the failure report itself throws, the finalizer still runs before
                    // the rethrow, but mIsFinished stays false.
                    if (this.mFinalizerRunnable != null) {
                        this.mFinalizerRunnable.run();
                    }
                    throw th2;
                }
            }
            if (this.mFinalizerRunnable != null) {
                this.mFinalizerRunnable.run();
            }
            this.mIsFinished = true;
        }
    }
}
