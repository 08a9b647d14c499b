/*
 * Runs each submitted task on the disk IO thread of androidx DefaultTaskExecutor, unless
 * stopExecution has been set by then.
 */
package com.yandex.browser.session.session2.db;

import androidx.arch.core.executor.DefaultTaskExecutor;

import java.util.concurrent.Executor;

public final class DefaultDatabaseTaskExecutor implements Executor {
    public final DefaultTaskExecutor archExecutor = new DefaultTaskExecutor();
    public volatile boolean stopExecution;

    @Override
    public final void execute(final Runnable r) {
        this.archExecutor.executeOnDiskIO(new Runnable() {
            public final void run() {
                // The flag is checked when the task runs, not when it is queued, so tasks already
                // queued before the flag was set are skipped too.
                if (!stopExecution) {
                    r.run();
                }
            }
        });
    }
}
