/*
 * Gives synchronous callers a task's boolean result. When the task has no final result yet, the
 * caller runs it itself under the runner's global lock. Status 2 after a run means success. Status
 * 3 is set when the run throws. While a caller waits, the runner's activeCount stays raised, so
 * deferred tasks are held back until the last synchronous waiter leaves.
 */
package ru.yandex.searchplugin.runtime;

import com.yandex.android.websearch.util.Safe;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class TaskImpl {
    public final ExecutionStatusHolder mExecutionStatusHolder;
    public final SchedulingStatusHolder mSchedulingStatusHolder;
    public final BlockingTasksScheduler mScheduler;
    public final TaskRunner mTaskRunner;

    public TaskImpl(BlockingTasksScheduler mScheduler, TaskRunner mTaskRunner, LibraryLoadTask task) {
        List emptyList = Collections.EMPTY_LIST;
        this.mSchedulingStatusHolder = new SchedulingStatusHolder();
        ExecutionStatusHolder executionStatusHolder = new ExecutionStatusHolder();
        executionStatusHolder.mExecutionStatus = 0;
        this.mExecutionStatusHolder = executionStatusHolder;
        this.mScheduler = mScheduler;
        this.mTaskRunner = mTaskRunner;
    }

    public final boolean getResultSync() {
        TaskRunner audioFocusListener = this.mTaskRunner;
        // Fast path: a result that is already final is returned without touching the active count.
        Boolean peekFinalResult = this.mExecutionStatusHolder.peekFinalResult();
        if (peekFinalResult != null) {
            return peekFinalResult.booleanValue();
        }
        ((AtomicInteger) audioFocusListener.activeCount).incrementAndGet();
        try {
            List obj = Collections.EMPTY_LIST;
            if (!Safe.isEmpty(obj)) {
                Iterator it = obj.iterator();
                while (it.hasNext() && ((TaskImpl) it.next()).getResultSync()) {
                }
            }
            try {
                ExecutionStatusHolder executionStatusHolder = this.mExecutionStatusHolder;
                // Ждём, пока не удастся захватить глобальную блокировку или результат не станет известен
                while (true) {
                    Boolean peekFinalResult2 = executionStatusHolder.peekFinalResult();
                    if (peekFinalResult2 != null) {
                        return peekFinalResult2.booleanValue();
                    }
                    if (audioFocusListener.tryLockGlobal(true)) {
                        try {
                            TaskRunner.runTaskLockedIfNeeded(this);
                            // Any status other than 2 after the run, including a task that was
                            // already handled, gives false.
                            return executionStatusHolder.mExecutionStatus == 2;
                        } catch (Throwable unused) {
                            executionStatusHolder.mExecutionStatus = 3;
                            return false;
                        } finally {
                            // Unlocking in finally means a task that throws cannot leave the
                            // global lock held.
                            audioFocusListener.unlockGlobal();
                        }
                    }
                }
            } catch (Exception unused2) {
                // An exception while peeking or locking is reported as failure, not passed to the
                // caller.
                return false;
            }
        } finally {
            // Only the last waiter to leave releases the deferred tasks; for example, with two
            // waiters the count goes 2, then 1, then 0, and only the second exit schedules them.
            if (((AtomicInteger) audioFocusListener.activeCount).decrementAndGet() == 0) {
                audioFocusListener.scheduleWaitingTasks();
            }
        }
    }
}
