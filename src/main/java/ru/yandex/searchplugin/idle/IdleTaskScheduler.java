/*
 * Contract for work that runs when the app is idle. Callers queue it by deadline, either as a
 * plain Runnable or as a prepared IdleTask, queue it after a delay, or cancel a queued IdleTask.
 */
package ru.yandex.searchplugin.idle;

import ru.yandex.searchplugin.YandexApplicationLib$$ExternalSyntheticLambda3;

public interface IdleTaskScheduler {
    void addTaskWithDeadline(Runnable runnable, long j);

    void addTaskWithDeadline(IdleTask idleTask, long j);

    void addTaskWithDelay(YandexApplicationLib$$ExternalSyntheticLambda3 yandexApplicationLib$$ExternalSyntheticLambda3);

    void cancelTask(IdleTask idleTask);
}
