package com.yandex.browser.base.utils.async;

/**
 * Runs the wrapped runnable unless it was cancelled first. Cancelling clears mRunnable, so a
 * cancelled task does nothing when it finally runs.
 */
public class CancelableRunnable implements Runnable, Cancellable {
    public Runnable mRunnable;

    public CancelableRunnable(Runnable runnable) {
        this.mRunnable = runnable;
    }

    @Override
    public void cancel() {
        mRunnable = null;
    }

    @Override
    public void run() {
        Runnable runnable = mRunnable;
        if (runnable != null) {
            runnable.run();
        }
    }
}
