package com.yandex.browser.offline;

import com.yandex.browser.base.idlehandler.IdleTask;

/**
 * Runs the given runnable once the main thread goes idle (kinds 1 and 22 of the first commit's
 * merged OfflinePageSaver$4).
 */
public final class RunnableIdleTask extends IdleTask {
    private final Runnable mRunnable;

    public RunnableIdleTask(Runnable runnable) {
        mRunnable = runnable;
    }

    @Override
    public void run() {
        mRunnable.run();
    }
}
