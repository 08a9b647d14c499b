/*
 * Decides whether, and with what delay, the heartbeat background task is scheduled, based on how
 * long ago the app was first installed. enabled() gates the task on the heartbeat feature and the
 * cached sendStatistics preference. scheduleJob() picks the early or later delay from remote
 * config, builds a persisted one-off task window, and hands it to the Chromium background task
 * scheduler. It also checks the system JobScheduler so that an already pending job is replaced
 * only when its delay differs.
 */
package com.yandex.browser.heartbeat;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.HeartbeatFeature;
import com.yandex.browser.root.MainRoot;
import com.yandex.browser.utils.PackageUtils;

import java.util.List;

import org.chromium.components.background_task_scheduler.TaskInfo;
import org.chromium.components.background_task_scheduler.TaskInfo$Builder;
import org.chromium.components.background_task_scheduler.TaskInfo$OneOffInfo;
import org.chromium.components.background_task_scheduler.internal.BackgroundTaskSchedulerImpl;

import ru.yandex.mt.java8.Optional;

import yads.OneOffTaskWindow;

public abstract class HeartbeatBackgroundTask$Companion {
    /**
     * Both conditions must hold: the feature flag and the cached "send statistics" preference,
     * which is unboxed from the retrieved value.
     */
    public static boolean enabled() {
        return Features.HEARTBEAT_FEATURE.isEnabled()
                && (Boolean) ((Yatagan$YazekaAppMainApplicationComponent) MainRoot.INSTANCE.getComponent())
                .cachePreferencesManager().sendStatistics.retrieve();
    }

    public static void scheduleJob(Context context) {
        // Despite its name, this is the time elapsed since first install in milliseconds, not the
        // wall clock.
        long currentTimeMillis = System.currentTimeMillis() - PackageUtils.sInstance.mFirstInstallTime;
        HeartbeatFeature heartbeatFeature = Features.HEARTBEAT_FEATURE;
        Long delay = null;
        // Config params are in seconds, hence * 1000. Example: early duration 3600 s, early delay
        // 600 s, later duration 86400 s; installed 2 h ago gives 7,200,000 > 3,600,000, so the
        // else branch compares it with 90,000,000 and picks the later delay.
        if (currentTimeMillis <= ConfigCore.getParam_kN8jCws(heartbeatFeature, heartbeatFeature.earlyPeriodDurationParam, 0) * 1000L) {
            delay = ConfigCore.getParam_kN8jCws(heartbeatFeature, heartbeatFeature.earlyPeriodDelayParam, 0) * 1000L;
        } else {
            long earlyPeriodDuration = ConfigCore.getParam_kN8jCws(heartbeatFeature, heartbeatFeature.earlyPeriodDurationParam, 0) * 1000L;
            // The later period starts where the early one ends, so its bound is early plus later
            // duration; past it, delay stays null and nothing is scheduled.
            if (currentTimeMillis <= ConfigCore.getParam_kN8jCws(heartbeatFeature, heartbeatFeature.laterPeriodDurationParam, 0) * 1000L + earlyPeriodDuration) {
                delay = ConfigCore.getParam_kN8jCws(heartbeatFeature, heartbeatFeature.laterPeriodDelayParam, 0) * 1000L;
            }
        }
        if (delay != null) {
            long delayMs = delay;
            OneOffTaskWindow timeWindow = new OneOffTaskWindow(0);
            timeWindow.windowStartTimeMs = delayMs;
            timeWindow.hasWindowStartTimeConstraint = true;
            // The window opens at the chosen delay and closes activationTimeWindow seconds later;
            // e.g. a 600 s delay and a 300 s window give 600,000 to 900,000 ms.
            timeWindow.windowEndTimeMs = ConfigCore.getParam_kN8jCws(heartbeatFeature, heartbeatFeature.activationTimeWindowParam, 0) * 1000L + delayMs;
            timeWindow.hasWindowEndTimeConstraint = true;
            timeWindow.expiresAfterWindowEndTime = false;
            TaskInfo$Builder builder = new TaskInfo$Builder(200034, new TaskInfo$OneOffInfo(timeWindow));
            boolean updateCurrent = false;
            JobScheduler jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");
            List<JobInfo> list = null;
            try {
                // Any failure to list pending jobs is swallowed; list stays null, so updateCurrent
                // remains false.
                list = jobScheduler.getAllPendingJobs();
            } catch (Exception unused) {
            }
            // Replace an already pending heartbeat job only if its delay has changed.
            if (list != null) {
                for (JobInfo jobInfo : list) {
                    if (jobInfo.getId() == 200034) {
                        // The same id 200034 is used for the scheduled task, so this finds our own
                        // pending job and compares its minimum latency with the new delay.
                        if (jobInfo.getMinLatencyMillis() != delayMs) {
                            updateCurrent = true;
                        }
                        break;
                    }
                }
            }
            builder.mUpdateCurrent = updateCurrent;
            builder.mIsPersisted = true;
            TaskInfo build = new TaskInfo(builder);
            ((BackgroundTaskSchedulerImpl) Optional.getScheduler()).schedule(context, build);
        }
    }
}
