package ru.yandex.searchplugin.idle;

/**
 * Hands a task to the browser's idle scheduler on the UI thread (merged SettingsController lambda,
 * kind 3): the task is mapped to its browser-side task first, so cancelTask can remove it, and the
 * browser task runs when the thread is idle, or by the deadline unless deadlines are ignored.
 */
public final class BrowserIdleTaskRegistration implements Runnable {
    public final long deadline;
    public final MordaAwareIdleTaskSchedulerBrowser scheduler;
    public final IdleTask task;
    public final com.yandex.browser.base.idlehandler.IdleTask browserTask;

    public BrowserIdleTaskRegistration(long deadline, MordaAwareIdleTaskSchedulerBrowser scheduler, IdleTask task,
            com.yandex.browser.base.idlehandler.IdleTask browserTask) {
        this.deadline = deadline;
        this.scheduler = scheduler;
        this.task = task;
        this.browserTask = browserTask;
    }

    @Override
    public void run() {
        scheduler.mToBrowser.put(task, browserTask);
        if (scheduler.mIgnoreDeadlines) {
            scheduler.mIdleTaskScheduler.addTask(browserTask);
        } else {
            scheduler.mIdleTaskScheduler.addTask(browserTask, deadline);
        }
    }
}
