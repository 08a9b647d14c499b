/*
 * Holds the state for running tasks on a worker thread: a concurrent queue of pending tasks, the
 * owning runner, the executor service it posts to, and one attempt runnable built around this
 * object. The volatile flag lets every thread see whether an attempt is already scheduled.
 */
package ru.yandex.searchplugin.runtime;

import com.yandex.browser.base.utils.PostTaskExecutors$ExecutorServiceWrapper;

import java.util.concurrent.ConcurrentLinkedQueue;

import ru.yandex.searchplugin.AppStarter$1;

/**
 * Это класс управляет выполнением тасков, которые надо запускать на воркер тред
 */
public final class WorkerThreadExecutor {
    public final ConcurrentLinkedQueue mPendingTasks = new ConcurrentLinkedQueue();
    public final AppStarter$1 mTaskAttemptRunnable;
    public final TaskRunner mTaskRunner;
    public volatile boolean mAttempIsScheduled;
    public final PostTaskExecutors$ExecutorServiceWrapper mExecutorService;

    public WorkerThreadExecutor(TaskRunner audioFocusListener, PostTaskExecutors$ExecutorServiceWrapper postTaskExecutorServiceWrapper) {
        this.mTaskRunner = audioFocusListener;
        this.mExecutorService = postTaskExecutorServiceWrapper;
        this.mTaskAttemptRunnable = new AppStarter$1(this, 13);
    }
}
