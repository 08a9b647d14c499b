/*
 * Defines one warm-up job that runs its work and reports an integer target.
 */
package ru.yandex.searchplugin.app;

public interface WarmUpTask {
    void warmUpAndPublish();

    int warmUpTarget();
}
