/*
 * One Runnable class serving two jobs on a single IdleTask of the owner's IdleTaskHandler, picked
 * by kind: kind 0 cancels the task and any other value runs it.
 */
package ru.yandex.searchplugin.idle;

import android.os.MessageQueue;


import java.util.LinkedList;

public final class IdleTaskSchedulerSearchApp$$ExternalSyntheticLambda1 implements Runnable {
    public final int kind;

    public final MordaAwareIdleTaskSchedulerSearchApp owner;

    public final IdleTask task;

    public IdleTaskSchedulerSearchApp$$ExternalSyntheticLambda1(MordaAwareIdleTaskSchedulerSearchApp owner, IdleTask task, int i) {
        this.kind = i;
        this.owner = owner;
        this.task = task;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            // Cancel: the task leaves the idle queue without running, and once the queue is empty
            // the idle handler is removed from the MessageQueue. The finalizer still runs and the
            // task is marked finished, so a later runOnce does nothing.
            case 0:
                IdleTaskHandler idleTaskHandler = this.owner.mIdleTaskHandler;
                LinkedList idleTasks = (LinkedList) idleTaskHandler.iotBaseUrl;
                idleTasks.remove(this.task);
                if (idleTasks.size() == 0) {
                    ((MessageQueue) idleTaskHandler.host).removeIdleHandler((IdleTaskHandler$NextIdleHandler) idleTaskHandler.captiveUrl);
                }
                IdleTask idleTask = this.task;
                if (idleTask.mFinalizerRunnable != null) {
                    idleTask.mFinalizerRunnable.run();
                }
                idleTask.mIsFinished = true;
                return;
            default:
                // Run now: runOnce executes the task, or does nothing if it already finished; the
                // task is then removed from the queue and the idle handler is detached once
                // nothing remains.
                this.task.runOnce();
                IdleTaskHandler idleTaskHandler2 = this.owner.mIdleTaskHandler;
                LinkedList idleTasks2 = (LinkedList) idleTaskHandler2.iotBaseUrl;
                idleTasks2.remove(this.task);
                if (idleTasks2.size() == 0) {
                    ((MessageQueue) idleTaskHandler2.host).removeIdleHandler((IdleTaskHandler$NextIdleHandler) idleTaskHandler2.captiveUrl);
                    return;
                }
                return;
        }
    }
}
