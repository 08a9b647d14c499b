/*
 * Builds a task runner and a blocking-task scheduler that point at each other, then caches
 * library-load tasks by name. Because of this cache, every caller of getLibraryTask shares one
 * task and its status. A task needs both the runner and the scheduler, so the constructor must
 * wire them before any task is created. The runner's activeCount is raised and lowered by the
 * tasks' synchronous waits.
 */
package ru.yandex.searchplugin.runtime;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.yandex.android.websearch.util.SmallTimeExecutorModule$2;
import com.yandex.browser.base.utils.PostTaskExecutors$ExecutorServiceWrapper;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

import ru.rustore.sdk.appupdate.SdkComponentHolder2;
import ru.yandex.searchplugin.plus.PlusObserverRunnable;

public final class NativeLibsManagerImpl {

    public final TaskRunner mTaskRunner;
    public final BlockingTasksScheduler mBlockingTasksScheduler;
    /**
     * Maps a library name to its task; here only "searchapp-arcadia" is ever stored.
     */
    public final ArrayMap mLibraryLoadTasks = new ArrayMap(0);

    /**
     * The runner and the scheduler point at each other. The scheduler gets the runner as
     * taskRunner, then the runner's scheduler field is set once both exist.
     */
    public NativeLibsManagerImpl(Context context, PostTaskExecutors$ExecutorServiceWrapper postTaskExecutorServiceWrapper, SmallTimeExecutorModule$2 smallTimeExecutorTags) {
        TaskRunner audioFocusListener = new TaskRunner();
        audioFocusListener.lock = new Object();
        audioFocusListener.taskLocked = false;
        // Counts the threads blocked in TaskImpl.getResultSync; when it falls to zero, the runner
        // schedules the tasks that were waiting.
        audioFocusListener.activeCount = new AtomicInteger();
        // The main-thread queue that AppStarter$1 kind 12 drains: primary is the runner, secondary the tasks.
        audioFocusListener.sdkComponentHolder = new SdkComponentHolder2(audioFocusListener, new ConcurrentLinkedQueue(), null, 12);
        // Work for background threads goes through the post-task executor passed in.
        audioFocusListener.workerThreadExecutor = new WorkerThreadExecutor(audioFocusListener, postTaskExecutorServiceWrapper);
        this.mTaskRunner = audioFocusListener;

        BlockingTasksScheduler flexLogger = new BlockingTasksScheduler();
        flexLogger.tasks = new LinkedList();
        flexLogger.runnable = new PlusObserverRunnable(flexLogger, 14);
        flexLogger.executor = smallTimeExecutorTags;
        // The scheduler hands its queued tasks to this same runner.
        flexLogger.taskRunner = this.mTaskRunner;

        this.mBlockingTasksScheduler = flexLogger;
        this.mTaskRunner.scheduler = this.mBlockingTasksScheduler;
    }

    public final TaskImpl getLibraryTask() {
        TaskImpl taskImpl;
        // Locking on this makes check-then-insert one step, so two threads cannot create separate
        // tasks for the same name.
        synchronized (this) {
            taskImpl = (TaskImpl) this.mLibraryLoadTasks.get("searchapp-arcadia");
            if (taskImpl == null) {
                LibraryLoadTask libraryLoadTask = new LibraryLoadTask();
                List emptyList = Collections.EMPTY_LIST;
                taskImpl = new TaskImpl(this.mBlockingTasksScheduler, this.mTaskRunner, libraryLoadTask);
                this.mLibraryLoadTasks.put("searchapp-arcadia", taskImpl);
            }
        }
        return taskImpl;
    }
}
