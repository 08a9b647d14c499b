package ru.yandex.searchplugin.runtime;

public final class SchedulingStatusHolder {

    /**
     * Set once the task is queued, so the scheduler adds it at most once.
     */
    public boolean mScheduled;
}
