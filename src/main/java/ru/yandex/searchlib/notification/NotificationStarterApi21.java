/*
 * Starts and stops the notification either for this package or on behalf of another. When params
 * name another package, the start is handed to that package as a broadcast to its
 * NotificationStartBroadcastReceiver, or, if no such receiver resolves, by starting its
 * NotificationService. For this package it either runs the controller update directly as a task on
 * the shared mJobSerialExecutor or schedules NotificationJobService through JobScheduler.
 * Scheduling and stopNotification both use the fixed JOB_ID.
 */
package ru.yandex.searchlib.notification;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.PersistableBundle;

import ru.yandex.searchlib.SearchLibCommon;
import ru.yandex.searchlib.WakeupLogger;

public final class NotificationStarterApi21 implements NotificationStarter {

    @Override
    public final String getId() {
        return "job_service";
    }

    @Override
    public final void startNotification(final Context context, final Params params) {
        String application = params.Application;
        boolean forceUpdateNotification = params.ForceUpdateNotification;
        boolean updatePrefs = params.UpdatePreferences;

        // A null application is treated the same as this package.
        if (application != null && !application.equals(context.getPackageName())) {
            // the notification belongs to another application: hand the start over to it
            boolean sendToOtherApp = !(application == null || application.equals(context.getPackageName()));
            ComponentName component;
            if (sendToOtherApp) {
                // The receiver is addressed by its canonical class name inside the other package,
                // so that package must declare a receiver under the same class name.
                component = new ComponentName(application, NotificationStartBroadcastReceiver.class.getCanonicalName());
            } else {
                component = new ComponentName(context, NotificationStartBroadcastReceiver.class);
            }
            Intent intent = new Intent()
                    .setComponent(component)
                    .putExtra("update_preferences", updatePrefs)
                    .putExtra("force_update_notification", forceUpdateNotification);
            if (sendToOtherApp) {
                // By default broadcasts skip apps in the stopped state, and this flag lets the
                // target app receive it anyway.
                intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
            }
            // The broadcast is sent only when the package manager resolves at least one receiver
            // for the explicit component; otherwise control falls through to the service start.
            if (!context.getPackageManager().queryBroadcastReceivers(intent, 0).isEmpty()) {
                context.sendBroadcast(intent);
                return;
            }
            // no receiver found, fall back to the service of that application
            try {
                // Any exception from startService is swallowed, so a failed start is dropped
                // silently.
                context.startService(DeviceBan.prepareStartIntent(context, NotificationService.class, application,
                        updatePrefs, forceUpdateNotification));
            } catch (Exception ignored) {
            }
        } else {
            if (params.ImmediateRenderingStart) {
                // With ImmediateRenderingStart no job is scheduled, and the update is queued as a
                // task on mJobSerialExecutor.
                SearchLibCommon.impl().mJobSerialExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        SearchLibCommon.impl().mBarComponent.getClass();
                        NotificationControllers
                                .getNotificationController()
                                .updateNotification(context, updatePrefs, forceUpdateNotification);
                    }
                });
                return;
            }
            JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            PersistableBundle extras = new PersistableBundle();
            // The flags are stored as ints, 1 for true and 0 for false, so whoever reads these
            // extras has to compare against 1.
            extras.putInt("update_preferences", updatePrefs ? 1 : 0);
            extras.putInt("force_update_notification", forceUpdateNotification ? 1 : 0);
            // setOverrideDeadline(0) makes the job due at once. Scheduling again with the same
            // JOB_ID replaces a pending job instead of adding a second one.
            JobInfo jobInfo = new JobInfo.Builder(
                    JOB_ID,
                    new ComponentName(context, NotificationJobService.class)
            ).setExtras(extras).setOverrideDeadline(0).build();

            // resultCode starts at 0, which equals RESULT_FAILURE. A thrown exception is therefore
            // reported as a failure with the exception attached, while a plain failure result is
            // reported with a null exception.
            int resultCode = 0;
            Exception exception = null;
            try {
                resultCode = scheduler.schedule(jobInfo);
            } catch (Exception e) {
                exception = e;
            }
            if (resultCode != JobScheduler.RESULT_SUCCESS) {
                SearchLibCommon.impl().mMetricaLogger.reportError(
                        "JobScheduler.schedule() failed!",
                        exception
                );
            }
        }
    }

    @Override
    public final void stopNotification(final Context context) {
        // cancel JobService
        try {
            JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            // Only the job under JOB_ID is cancelled, and any exception, including a null
            // scheduler, is ignored.
            scheduler.cancel(JOB_ID);
        } catch (Exception ignored) {
        }
    }

    /**
     * Taken from WakeupLogger.NOTIFICATION_START_JOB_ID, so schedule and cancel refer to the same
     * job.
     */
    public static final int JOB_ID = WakeupLogger.NOTIFICATION_START_JOB_ID;
}
