/*
 * Builds shared executors once in a static initializer: a parallel executor wrapping one entry of
 * PostTask's runner table, plus two sequenced runners built with different arguments. All fields
 * are final, so loading the class creates them.
 */
package com.yandex.browser.base.utils;

import org.chromium.base.task.SequencedTaskRunnerImpl;

import org.chromium.base.task.PostTask;
import org.chromium.base.task.TaskRunner;

public abstract class YaExecutor {
    public static final PostTaskExecutors$ExecutorServiceWrapper PARALLEL_EXECUTOR;
    public static final SequencedTaskRunnerImpl SERIAL_EXECUTOR;
    public static final SequencedTaskRunnerImpl LOW_PRIORITY_EXECUTOR;

    static {
        TaskRunner[] taskRunnerArr = PostTask.sTraitsToRunnerMap;
        PARALLEL_EXECUTOR = new PostTaskExecutors$ExecutorServiceWrapper(taskRunnerArr[3]);
        SERIAL_EXECUTOR = new SequencedTaskRunnerImpl(3);
        LOW_PRIORITY_EXECUTOR = new SequencedTaskRunnerImpl(1);
        new PostTaskExecutors$ExecutorServiceWrapper(taskRunnerArr[1]);
    }
}
