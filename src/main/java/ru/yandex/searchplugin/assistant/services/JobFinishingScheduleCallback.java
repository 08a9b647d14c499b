package ru.yandex.searchplugin.assistant.services;

import android.app.job.JobInfo;

import ru.yandex.searchplugin.utils.JobServiceUtils$ScheduleUnscheduledCallback;

/**
 * Ends the running job once its rescheduling is done, whether scheduling succeeded or failed.
 */
public final class JobFinishingScheduleCallback implements JobServiceUtils$ScheduleUnscheduledCallback {
    private final Runnable mFinishJob;

    public JobFinishingScheduleCallback(Runnable finishJob) {
        mFinishJob = finishJob;
    }

    /** A pending job is kept (immediate scheduling never asks). */
    @Override
    public boolean onAlreadyScheduled(JobInfo jobInfo) {
        return false;
    }

    @Override
    public void onError() {
        mFinishJob.run();
    }

    @Override
    public void onScheduled() {
        mFinishJob.run();
    }
}
