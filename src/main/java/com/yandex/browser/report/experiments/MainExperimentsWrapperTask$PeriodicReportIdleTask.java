package com.yandex.browser.report.experiments;

import android.app.Application;

import com.yandex.browser.base.idlehandler.IdleTask;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Feature;
import com.yandex.browser.config.Features;

import java.util.concurrent.TimeUnit;

import just.adapter.JustAdapterDelegate;

import org.chromium.components.background_task_scheduler.TaskInfo;
import org.chromium.components.background_task_scheduler.TaskInfo$Builder;
import org.chromium.components.background_task_scheduler.TaskInfo$PeriodicInfo;
import org.chromium.components.background_task_scheduler.TaskInfo$PeriodicInfo$Builder;
import org.chromium.components.background_task_scheduler.internal.BackgroundTaskSchedulerImpl;

import ru.yandex.mt.java8.Optional;

/**
 * Schedules or cancels the periodic experiments report for MainExperimentsWrapperTask.
 * Moved out of PassportUidProviderIdleTask (kind 2).
 */
public final class MainExperimentsWrapperTask$PeriodicReportIdleTask extends IdleTask {
    public final MainExperimentsWrapperTask target;

    public MainExperimentsWrapperTask$PeriodicReportIdleTask(MainExperimentsWrapperTask target) {
        this.target = target;
    }

    @Override
    public final void run() {
        Application application = (Application) ((JustAdapterDelegate) ((MainExperimentsWrapperTask) this.target).delegate).itemAdapterManager;
        Feature feature = Features.PERIODIC_EXPERIMENTS_REPORT;
        // The cancel uses the same task id as the schedule below, so disabling the feature
        // removes a periodic report that was set up earlier.
        if (!feature.isEnabled()) {
            ((BackgroundTaskSchedulerImpl) Optional.getScheduler()).cancel(application, 200036);
        } else {
            TaskInfo$PeriodicInfo$Builder periodicBuilder = new TaskInfo$PeriodicInfo$Builder();
            // The interval comes from config in minutes. For example, 60 becomes 3600000
            // ms.
            long intervalMinutes = ConfigCore.getParam_kN8jCws(feature, "report_interval_minutes", 0);
            periodicBuilder.mIntervalMs = TimeUnit.MINUTES.toMillis(intervalMinutes);
            TaskInfo$PeriodicInfo periodicInfo = new TaskInfo$PeriodicInfo(periodicBuilder);
            TaskInfo$Builder taskBuilder = new TaskInfo$Builder(200036, periodicInfo);
            taskBuilder.mUpdateCurrent = false;
            taskBuilder.mIsPersisted = true;
            taskBuilder.mRequiredNetworkType = 1;
            TaskInfo taskInfo = new TaskInfo(taskBuilder);
            ((BackgroundTaskSchedulerImpl) Optional.getScheduler()).schedule(application, taskInfo);
        }
        return;
    }
}
