/*
 * Receives scheduling outcomes; returning true from onAlreadyScheduled replaces the pending job.
 */
package ru.yandex.searchplugin.utils;

import android.app.job.JobInfo;

public interface JobServiceUtils$ScheduleUnscheduledCallback {
    boolean onAlreadyScheduled(JobInfo jobInfo);

    void onError();

    void onScheduled();
}
