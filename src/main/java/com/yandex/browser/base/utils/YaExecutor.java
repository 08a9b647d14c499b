package com.yandex.browser.base.utils;

import androidx.camera.core.impl.utils.executor.HighPriorityExecutor;

import org.chromium.base.task.PostTask;
import org.chromium.base.task.TaskRunner;

public abstract class YaExecutor {
    public static final PostTaskExecutors$ExecutorServiceWrapper PARALLEL_EXECUTOR;
    public static final HighPriorityExecutor SERIAL_EXECUTOR;
    public static final HighPriorityExecutor LOW_PRIORITY_EXECUTOR;

    static {
        // Built once at class load. PostTask.sTraitsToRunnerMap must already be filled.
        TaskRunner[] taskRunnerArr = PostTask.sTraitsToRunnerMap;
        PARALLEL_EXECUTOR = new PostTaskExecutors$ExecutorServiceWrapper(taskRunnerArr[3]);
        SERIAL_EXECUTOR = new HighPriorityExecutor(3);
        LOW_PRIORITY_EXECUTOR = new HighPriorityExecutor(1);
        new PostTaskExecutors$ExecutorServiceWrapper(taskRunnerArr[1]);
    }
}
