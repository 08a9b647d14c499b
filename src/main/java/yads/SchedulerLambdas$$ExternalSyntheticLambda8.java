package yads;

import android.os.MessageQueue;

import java.util.LinkedList;

import ru.yandex.searchplugin.GdprHandlerRunnable;
import ru.yandex.searchplugin.idle.IdleTask;
import ru.yandex.searchplugin.idle.IdleTaskHandler;
import ru.yandex.searchplugin.idle.IdleTaskHandler$NextIdleHandler;
import ru.yandex.searchplugin.idle.IdleTaskSchedulerSearchApp$$ExternalSyntheticLambda1;
import ru.yandex.searchplugin.idle.MordaAwareIdleTaskSchedulerSearchApp;

/**
 * Kind 7 (the only kind a file creates: MordaAwareIdleTaskSchedulerSearchApp.addTaskWithDeadline),
 * run on the UI thread: queues the task for the next idle pass and posts its deadline run, which
 * the task's finalizer takes back once the task has run from the idle queue.
 */
public final class SchedulerLambdas$$ExternalSyntheticLambda8 implements Runnable {
    public final MordaAwareIdleTaskSchedulerSearchApp owner;
    public final IdleTask task;
    public final long deadlineMs;
    public final int kind;

    public SchedulerLambdas$$ExternalSyntheticLambda8(MordaAwareIdleTaskSchedulerSearchApp owner, IdleTask task,
            long deadlineMs, int kind) {
        this.owner = owner;
        this.task = task;
        this.deadlineMs = deadlineMs;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Kind 1 of the deadline runnable runs the task now and drops it from the idle queue.
        IdleTaskSchedulerSearchApp$$ExternalSyntheticLambda1 deadlineRun =
                new IdleTaskSchedulerSearchApp$$ExternalSyntheticLambda1(owner, task, 1);
        task.mFinalizerRunnable = new GdprHandlerRunnable(22, owner, deadlineRun);
        owner.mMainHandler.postDelayed(deadlineRun, deadlineMs);
        IdleTaskHandler idleTaskHandler = owner.mIdleTaskHandler;
        LinkedList idleTasks = (LinkedList) idleTaskHandler.iotBaseUrl;
        // The idle handler is registered with the first queued task; the handler and the cancel
        // path remove it once the queue is empty.
        if (idleTasks.isEmpty()) {
            ((MessageQueue) idleTaskHandler.host).addIdleHandler((IdleTaskHandler$NextIdleHandler) idleTaskHandler.captiveUrl);
        }
        idleTasks.add(task);
    }
}
