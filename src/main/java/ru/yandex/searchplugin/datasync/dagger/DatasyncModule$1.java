/*
 * Runs posted tasks on the given executor through a worker object, creating a new worker only
 * while none is recorded. post appends each Runnable to mPassedTasks under mMonitor, and only when
 * mCurrentWorker is null does it build an AppStarter$1 bound to this object and hand it to the
 * executor. The task list, the worker field and the monitor are shared with that worker.
 */
package ru.yandex.searchplugin.datasync.dagger;

import com.yandex.browser.base.utils.PostTaskExecutors$ExecutorServiceWrapper;

import java.util.ArrayList;

import ru.yandex.searchplugin.AppStarter$1;

public final class DatasyncModule$1 {

    public final PostTaskExecutors$ExecutorServiceWrapper mExecutor;

    public final Object mMonitor = new Object();

    public ArrayList mPassedTasks = null;

    public AppStarter$1 mCurrentWorker;

    public final String mThreadNameSuffix;

    public DatasyncModule$1(PostTaskExecutors$ExecutorServiceWrapper executorServiceWrapper, String threadNameSuffix) {
        mExecutor = executorServiceWrapper;
        mThreadNameSuffix = threadNameSuffix;
    }

    public final void post(Runnable runnable) {
        AppStarter$1 worker;
        // Queue the task; a new worker is started only when none is active.
        synchronized (mMonitor) {
            // The list is created on the first post, so it stays null until something is queued.
            if (mPassedTasks == null) {
                mPassedTasks = new ArrayList(2);
            }
            mPassedTasks.add(runnable);
            // A second post made while a worker is recorded only adds to the list and starts
            // nothing.
            if (mCurrentWorker == null) {
                worker = new AppStarter$1(this);
                mCurrentWorker = worker;
            } else {
                worker = null;
            }
        }
        // execute is called after the lock is released, so mMonitor is not held while the executor
        // takes the worker.
        if (worker != null) {
            mExecutor.execute(worker);
        }
    }
}
