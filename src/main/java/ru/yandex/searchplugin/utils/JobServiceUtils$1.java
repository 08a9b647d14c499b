/*
 * A named runnable that schedules a JobInfo through the system JobScheduler and reports the
 * outcome to an optional callback. In mode 1 it first looks for a pending job with the same id and
 * lets the callback decide whether to replace it.
 */
package ru.yandex.searchplugin.utils;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;

import com.yandex.android.utils.NamedRunnable;

import java.util.List;

import ru.yandex.searchplugin.push.PushException;

public final class JobServiceUtils$1 extends NamedRunnable {
    // 0: always schedules the job; 1: schedules it only if it is not already pending
    public final int kind;
    public final Context val$context;
    public final JobServiceUtils$ScheduleUnscheduledCallback val$callback;
    public final JobInfo val$jobInfo;

    public JobServiceUtils$1(Context context, JobServiceUtils$ScheduleUnscheduledCallback callback, JobInfo jobInfo, int kind) {
        super(kind == 1 ? "ScheduleUnscheduledJobAsyncRunnable" : "ScheduleJobAsyncRunnable", 0);
        this.kind = kind;
        this.val$context = context;
        this.val$callback = callback;
        this.val$jobInfo = jobInfo;
    }

    @Override
    public final void execute() {
        // A missing scheduler service ends the run after reporting onError.
        JobScheduler jobScheduler = (JobScheduler) this.val$context.getSystemService("jobscheduler");
        JobServiceUtils$ScheduleUnscheduledCallback callback = this.val$callback;
        if (jobScheduler == null) {
            if (callback != null) {
                callback.onError();
            }
            return;
        }
        int result = 0;
        boolean alreadyPending = false;
        if (this.kind != 0) {
            List<JobInfo> list = null;
            try {
                list = jobScheduler.getAllPendingJobs();
            } catch (Exception e) {
                // A failure listing pending jobs leaves the list null, so scheduling proceeds as
                // if no job with this id exists.
                new PushException(e);
            }
            int id = this.val$jobInfo.getId();
            if (list != null) {
                for (JobInfo jobInfo : list) {
                    if (jobInfo.getId() == id) {
                        alreadyPending = true;
                        // True from onAlreadyScheduled cancels and reschedules the job; otherwise
                        // result becomes 1, counted as success. Neither onScheduled nor onError is
                        // called on this path.
                        if (callback != null && callback.onAlreadyScheduled(jobInfo)) {
                            jobScheduler.cancel(jobInfo.getId());
                            result = Device.scheduleJob(jobScheduler, this.val$jobInfo);
                        } else {
                            result = 1;
                        }
                        break;
                    }
                }
            }
        }
        // Reached in mode 0, or in mode 1 when no pending job had the same id.
        if (!alreadyPending) {
            result = Device.scheduleJob(jobScheduler, this.val$jobInfo);
            if (callback != null) {
                if (result == 1) {
                    callback.onScheduled();
                } else {
                    callback.onError();
                }
            }
        }
        if (result != 1) {
            new PushException("Scheduling failed: " + result);
        }
    }
}
