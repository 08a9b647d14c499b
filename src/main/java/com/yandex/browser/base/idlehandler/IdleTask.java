package com.yandex.browser.base.idlehandler;

/**
 * Work that waits for the main thread to go idle. It runs at most once, whichever of the idle
 * handler, a deadline or ensureFinished comes first.
 */
public abstract class IdleTask implements Runnable {
    /**
     * Critical sections that hold this task back while any of them is active. By default every
     * section does.
     */
    public int sectionsToBlockOn = -1;

    private boolean mFinished;

    public final boolean isFinished() {
        return mFinished;
    }

    /**
     * Runs the task now unless it has already run.
     */
    public final void ensureFinished() {
        if (mFinished) {
            return;
        }
        mFinished = true;
        run();
    }
}
