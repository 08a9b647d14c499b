package com.yandex.browser.base.idlehandler;

import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;

import com.yandex.browser.base.criticalsections.CriticalSectionsManager;

import java.util.ArrayDeque;

/**
 * Runs queued tasks one at a time, in order, whenever the main thread's queue goes idle. A task
 * with a deadline runs when the deadline passes even if the thread never goes idle; an expirable
 * task is dropped instead.
 */
public class IdleTaskScheduler {
    /**
     * Handle to a scheduled job; cancel drops the job if it has not run yet.
     */
    public interface Disposable {
        void cancel();
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final ArrayDeque<IdleTask> mQueue = new ArrayDeque<>();
    private boolean mIdleHandlerAdded;
    public final IdleTaskHandler mIdleTaskHandler;

    public IdleTaskScheduler(CriticalSectionsManager criticalSectionsManager) {
        mIdleTaskHandler = new IdleTaskHandler(criticalSectionsManager, this);
    }

    private final MessageQueue.IdleHandler mIdleHandler = () -> {
        IdleTask task = mQueue.poll();
        if (task != null) {
            mHandler.removeCallbacksAndMessages(task);
            task.ensureFinished();
        }
        // Stays registered while tasks are left.
        mIdleHandlerAdded = !mQueue.isEmpty();
        return mIdleHandlerAdded;
    };

    public void addTask(IdleTask task) {
        if (task.isFinished() || mQueue.contains(task)) {
            return;
        }
        mQueue.add(task);
        if (!mIdleHandlerAdded) {
            mIdleHandlerAdded = true;
            Looper.getMainLooper().getQueue().addIdleHandler(mIdleHandler);
        }
    }

    /**
     * The task runs when idle, and at the latest deadlineMs after this call.
     */
    public void addTask(IdleTask task, long deadlineMs) {
        addTask(task);
        mHandler.postAtTime(() -> {
            mQueue.remove(task);
            task.ensureFinished();
        }, task, android.os.SystemClock.uptimeMillis() + deadlineMs);
    }

    /**
     * The task runs only if the thread goes idle within timeoutMs; after that it is dropped.
     */
    public void addExpirableTask(IdleTask task, long timeoutMs) {
        addTask(task);
        mHandler.postAtTime(() -> mQueue.remove(task), task, android.os.SystemClock.uptimeMillis() + timeoutMs);
    }

    public void removeTask(IdleTask task) {
        mQueue.remove(task);
        mHandler.removeCallbacksAndMessages(task);
    }
}
