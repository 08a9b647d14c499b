package ru.yandex.searchplugin.utils;

import android.app.job.JobInfo;
import android.content.Context;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;

import kotlin.io.CloseableAppKt;

/**
 * Schedules and cancels jobs off the calling thread, on the web search core's executor. Moved,
 * bodies unchanged, out of Device: the outer class of JobServiceUtils$1 and
 * JobServiceUtils$ScheduleUnscheduledCallback.
 */
public final class JobServiceUtils {
    private JobServiceUtils() {
    }

    public static void cancelJobsAsync(Context context, int... ids) {
        ((Yatagan$YazekaAppMainApplicationComponent) CloseableAppKt.getWebSearchCoreComponent()).getExecutorService().execute(() -> Device.cancelJobs(context, ids));
    }

    public static void scheduleJobAsync(Context context, JobInfo jobInfo, JobServiceUtils$ScheduleUnscheduledCallback callback) {
        ((Yatagan$YazekaAppMainApplicationComponent) CloseableAppKt.getWebSearchCoreComponent()).getExecutorService().execute(new JobServiceUtils$1(context, callback, jobInfo, 0));
    }

    public static void scheduleUnscheduledJobAsync(Context context, JobInfo jobInfo, JobServiceUtils$ScheduleUnscheduledCallback callback) {
        ((Yatagan$YazekaAppMainApplicationComponent) CloseableAppKt.getWebSearchCoreComponent()).getExecutorService().execute(new JobServiceUtils$1(context, callback, jobInfo, 1));
    }
}
