/*
 * Runs scheduled notification updates. onStartJob reads two flags from the job extras and hands
 * the work to the shared serial job executor through NotificationJobService$1, which calls
 * jobFinished when done.
 */
package ru.yandex.searchlib.notification;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.BaseBundle;

import ru.yandex.searchlib.BackgroundLoggerWrapper;
import ru.yandex.searchlib.SearchLibCommon;
import ru.yandex.searchlib.SearchLibInternalCommon;

@TargetApi(21)
public class NotificationJobService extends JobService {
    public static final int initFlag;

    static {
        initFlag = 0;
    }

    @Override
    public final boolean onStartJob(JobParameters jobParameters) {
        BackgroundLoggerWrapper backgroundLoggerWrapper = SearchLibInternalCommon.BACKGROUND_LOGGER_WRAPPER;
        backgroundLoggerWrapper.getClass();
        backgroundLoggerWrapper.logStart("NotificationJobService", "onStartJob", String.valueOf(jobParameters.getJobId()));
        BaseBundle extras = jobParameters.getExtras();
        boolean z = false;
        // The extras store flags as ints, and only the value 1 counts as true; any other value, or
        // a missing key read as 0, gives false.
        boolean z2 = extras.getInt("update_preferences") == 1;
        if (extras.getInt("force_update_notification") == 1) {
            z = true;
        }
        SearchLibCommon.impl().mJobSerialExecutor.execute(new NotificationJobService$1(this, z2, z, jobParameters));
        // true keeps the job running past this method until the runnable calls jobFinished.
        return true;
    }

    @Override
    public final boolean onStopJob(JobParameters jobParameters) {
        // false means a stopped job is not rescheduled.
        return false;
    }
}
