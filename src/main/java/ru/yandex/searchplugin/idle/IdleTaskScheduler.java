/*
 * Declares how idle tasks are queued with a deadline or a delay, and how they are cancelled.
 */
package ru.yandex.searchplugin.idle;


public interface IdleTaskScheduler {
    void addTaskWithDeadline(Runnable runnable, long j);

    void addTaskWithDeadline(IdleTask idleTask, long j);

    void addTaskWithDelay(IdleTask idleTask);

    void cancelTask(IdleTask idleTask);
}
