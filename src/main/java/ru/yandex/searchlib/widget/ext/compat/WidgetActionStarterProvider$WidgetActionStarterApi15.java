/*
 * Dispatches widget action intents in one of two ways, chosen by classId. With 0, every intent is
 * forwarded to WidgetService. With any other value, a few actions are handled directly through
 * WidgetActionHandlerApi15 and the rest become JobScheduler jobs for WidgetJobService. On the job
 * path, start() maps the action string to a case number, runs any side effect tied to that case,
 * then calls startInJobService, which looks up a job ID, copies the needed extras into a
 * PersistableBundle and schedules the job. stopAll() undoes both paths by cancelling pending
 * alarms and then either stopping the service or cancelling the widget's job IDs.
 */
package ru.yandex.searchlib.widget.ext.compat;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;


import ru.yandex.searchlib.LaunchActivity;
import ru.yandex.searchlib.SearchLibCommon;
import ru.yandex.searchlib.widget.ext.Battery;
import ru.yandex.searchlib.widget.ext.WidgetJobService;
import ru.yandex.searchlib.widget.ext.WidgetService;

public final class WidgetActionStarterProvider$WidgetActionStarterApi15 extends WidgetExtEventsHandler {
    /**
     * Selects the dispatch mode for both start() and stopAll(): 0 means the service path and any
     * other value the JobScheduler path. getWidgetActionStarter passes 1 when
     * Utils.isJobSchedulerCompatible holds and 0 otherwise.
     */
    public final int classId;

    public WidgetActionStarterProvider$WidgetActionStarterApi15(int i) {
        this.classId = i;
    }

    @Override
    public final void start(@NonNull Context context, @NonNull Intent intent, @Nullable Runnable runnable) {
        switch (this.classId) {
            case 0:
                try {
                    // The intent is copied before setClass, so the caller's intent keeps its own
                    // target while the copy carries the same action and extras to WidgetService.
                    Intent serviceIntent = new Intent(intent).setClass(context, WidgetService.class);
                    context.startService(serviceIntent);
                    // The runnable runs only after startService returns normally; if startService
                    // throws, the error is reported and the runnable is skipped.
                    if (runnable != null) {
                        runnable.run();
                        return;
                    }
                    return;
                } catch (Exception e) {
                    SearchLibCommon.impl().mMetricaLogger.reportError("Exception in start in WidgetActionStarterApi15", e);
                    return;
                }
            default:
                // On the job path an intent without an action does nothing at all, not even
                // running the runnable.
                String action = intent.getAction();
                if (action != null) {
                    String action2 = intent.getAction();
                    boolean z = false;
                    // c stays 65535 when the action matches none of the known strings. The
                    // hashCode switch only narrows the candidates and equals confirms each one, so
                    // another string with the same hash cannot select a case.
                    char c = 65535;
                    switch (action2.hashCode()) {
                        case -1960283810:
                            if (action2.equals("ru.yandex.searchlib.widget.PREFS_CHANGED")) {
                                c = 8;
                                break;
                            }
                            break;
                        case -1194743807:
                            if (action2.equals("ru.yandex.searchlib.widget.STOP_TROBER_SPINNING")) {
                                c = 10;
                                break;
                            }
                            break;
                        case -1104764277:
                            if (action2.equals("ru.yandex.searchlib.widget.UPDATE_STANDBY_BUCKET")) {
                                c = 0;
                                break;
                            }
                            break;
                        case -744595795:
                            if (action2.equals("ru.yandex.searchlib.widget.LINES_CHANGED")) {
                                c = 14;
                                break;
                            }
                            break;
                        case -534218160:
                            if (action2.equals("ru.yandex.searchlib.widget.UPDATE_INFORMERS_STARTED")) {
                                c = 13;
                                break;
                            }
                            break;
                        case -98328087:
                            if (action2.equals("ru.yandex.searchlib.widget.APPWIDGET_UPDATE_OPTIONS")) {
                                c = 3;
                                break;
                            }
                            break;
                        case -64867670:
                            if (action2.equals("ru.yandex.searchlib.widget.APPWIDGET_UPDATE")) {
                                c = 6;
                                break;
                            }
                            break;
                        case 58397998:
                            if (action2.equals("ru.yandex.searchlib.widget.UPDATE_INFORMERS")) {
                                c = 4;
                                break;
                            }
                            break;
                        case 221808489:
                            if (action2.equals("ru.yandex.searchlib.widget.CANCEL_INFORMERS_UPDATE")) {
                                c = 1;
                                break;
                            }
                            break;
                        case 233303550:
                            if (action2.equals("ru.yandex.searchlib.widget.REQUEST_UPDATE_INFORMERS")) {
                                c = 12;
                                break;
                            }
                            break;
                        case 746893727:
                            if (action2.equals("ru.yandex.searchlib.widget.UPDATE_SPECIFIC_INFORMERS")) {
                                c = 7;
                                break;
                            }
                            break;
                        case 1158987438:
                            if (action2.equals("ru.yandex.searchlib.widget.LOCATION_PERMISSION_GRANTED")) {
                                c = 9;
                                break;
                            }
                            break;
                        case 1772894268:
                            if (action2.equals("ru.yandex.searchlib.widget.UPDATE_TIME")) {
                                c = 5;
                                break;
                            }
                            break;
                        case 2063049246:
                            if (action2.equals("ru.yandex.searchlib.widget.UPDATE_BATTERY")) {
                                c = 2;
                                break;
                            }
                            break;
                    }
                    // Only cases 12, 7, 3, 6, 1 and 4 act here. Every other case number, including
                    // the unmatched 65535, skips this switch and goes straight to
                    // startInJobService.
                    switch (c) {
                        case 12:
                            // REQUEST_UPDATE_INFORMERS: i starts at -1, so a failure to read the
                            // standby bucket counts as not above 10 and no activity is launched. A
                            // bucket value of 40, for example, sets z and starts LaunchActivity
                            // before the job is scheduled.
                            int i = -1;
                            try {
                                i = ((UsageStatsManager) context.getSystemService("usagestats")).getAppStandbyBucket();
                            } catch (Exception unused) {
                            }
                            if (i > 10) {
                                z = true;
                            }
                            if (z) {
                                context.startActivity(new Intent(context, LaunchActivity.class).addFlags(268435456));
                            }
                            // fall through
                        case 7:
                            // Reached by fall-through from case 12 or directly for
                            // UPDATE_SPECIFIC_INFORMERS. The getClass call only dereferences the
                            // config, and break then leads to job scheduling.
                            SearchLibCommon.impl().mWidgetFeaturesConfig.getClass();
                            break;
                        // APPWIDGET_UPDATE_OPTIONS, APPWIDGET_UPDATE and CANCEL_INFORMERS_UPDATE
                        // are handled directly and return. They never become jobs, and the
                        // runnable is handed to handleAction instead of being run here.
                        case 3:
                            WidgetActionHandlerApi15.create(context).handleAction(context, intent, runnable);
                            return;
                        case 6:
                            WidgetActionHandlerApi15.create(context).handleAction(context, intent, runnable);
                            return;
                        case 1:
                            WidgetActionHandlerApi15.create(context).handleAction(context, intent, runnable);
                            return;
                        case 4:
                            // UPDATE_INFORMERS stores the current time under
                            // successful_update_completed_time when the request is dispatched,
                            // before any job for it has run.
                            Battery.get(context).edit().putLong("successful_update_completed_time", System.currentTimeMillis()).apply();
                            SearchLibCommon.impl().mWidgetFeaturesConfig.getClass();
                            break;
                    }
                    // Actions without a job ID in WidgetStartJobActionHelper.ACTION_TO_JOB_ID_MAP
                    // are not scheduled by this call, but the runnable still runs.
                    startInJobService(context, intent, runnable);
                    return;
                }
                return;
        }
    }

    /**
     * Static and independent of classId, so any caller can push a mapped action to
     * WidgetJobService. The runnable is run at the end in every case.
     */
    public static void startInJobService(@NonNull Context context, @NonNull Intent intent, @Nullable Runnable runnable) {
        Pair jobParams = null;
        String action = intent.getAction();
        Integer jobId;
        // jobParams stays null when the action is null or has no mapped job ID; in that case
        // nothing is scheduled and only the runnable runs.
        if (action != null && (jobId = (Integer) WidgetStartJobActionHelper.ACTION_TO_JOB_ID_MAP.get(action)) != null) {
            // Copy the extras the job needs into its persistable bundle
            PersistableBundle jobExtras = new PersistableBundle();
            // Each action copies only the extras its job reads. A mapped action not listed here
            // still gets a job, with an empty extras bundle.
            switch (action) {
                case "ru.yandex.searchlib.widget.PREFS_CHANGED": {
                    if (intent.hasExtra("appWidgetId")) {
                        jobExtras.putInt("appWidgetId", intent.getIntExtra("appWidgetId", 0));
                    }
                    if (intent.hasExtra("changedPrefs")) {
                        List<String> changedPrefs = intent.getStringArrayListExtra("changedPrefs");
                        // The ArrayList is converted to a String array because a PersistableBundle
                        // cannot hold lists. elementsLineNumber is copied only when ELEMENTS is
                        // among the changed prefs.
                        jobExtras.putStringArray("changedPrefs", changedPrefs.toArray(new String[changedPrefs.size()]));
                        if (changedPrefs.contains("ELEMENTS") && intent.hasExtra("elementsLineNumber")) {
                            jobExtras.putInt("elementsLineNumber", intent.getIntExtra("elementsLineNumber", 0));
                        }
                    }
                    break;
                }
                case "ru.yandex.searchlib.widget.LINES_CHANGED":
                case "ru.yandex.searchlib.widget.UPDATE_INFORMERS_STARTED":
                case "ru.yandex.searchlib.widget.REQUEST_UPDATE_INFORMERS": {
                    if (intent.hasExtra("appWidgetId")) {
                        jobExtras.putInt("appWidgetId", intent.getIntExtra("appWidgetId", 0));
                    }
                    break;
                }
                case "ru.yandex.searchlib.widget.APPWIDGET_UPDATE_OPTIONS": {
                    if (intent.hasExtra("appWidgetId")) {
                        jobExtras.putInt("appWidgetId", intent.getIntExtra("appWidgetId", 0));
                    }
                    if (intent.hasExtra("widgetOptions")) {
                        Bundle widgetOptions = intent.getBundleExtra("widgetOptions");
                        // A Bundle cannot be stored inside a PersistableBundle, so
                        // WidgetStartJobActionHelper.copyInts fills a new PersistableBundle with
                        // initial capacity 4 from the options.
                        PersistableBundle persistableOptions = new PersistableBundle(4);
                        WidgetStartJobActionHelper.copyInts(widgetOptions, persistableOptions);
                        jobExtras.putPersistableBundle("widgetOptions", persistableOptions);
                    }
                    break;
                }
                case "ru.yandex.searchlib.widget.APPWIDGET_UPDATE": {
                    if (intent.hasExtra("appWidgetIds")) {
                        Bundle intentExtras = intent.getExtras();
                        int[] appWidgetIds = null;
                        if (intentExtras != null && intentExtras.containsKey("appWidgetIds")) {
                            appWidgetIds = intentExtras.getIntArray("appWidgetIds");
                        }
                        // A missing or null array becomes an empty one, so the job always finds
                        // the appWidgetIds key whenever the intent carried it.
                        if (appWidgetIds == null) {
                            appWidgetIds = new int[0];
                        }
                        jobExtras.putIntArray("appWidgetIds", appWidgetIds);
                    }
                    break;
                }
                case "ru.yandex.searchlib.widget.UPDATE_SPECIFIC_INFORMERS": {
                    if (intent.hasExtra("appWidgetIds")) {
                        Bundle intentExtras = intent.getExtras();
                        int[] appWidgetIds = null;
                        if (intentExtras != null && intentExtras.containsKey("appWidgetIds")) {
                            appWidgetIds = intentExtras.getIntArray("appWidgetIds");
                        }
                        if (appWidgetIds == null) {
                            appWidgetIds = new int[0];
                        }
                        jobExtras.putIntArray("appWidgetIds", appWidgetIds);
                    }
                    if (intent.hasExtra("elementsToUpdate")) {
                        jobExtras.putStringArray("elementsToUpdate", intent.getStringArrayExtra("elementsToUpdate"));
                    }
                    break;
                }
                default:
                    break;
            }
            jobParams = new Pair(jobId, jobExtras);
        }
        if (jobParams != null) {
            JobScheduler jobScheduler = (JobScheduler) context.getApplicationContext().getSystemService("jobscheduler");
            JobInfo.Builder builder = new JobInfo.Builder(((Integer) jobParams.first).intValue(), new ComponentName(context, WidgetJobService.class));
            // A zero override deadline lets the job run right away instead of waiting on other
            // conditions.
            builder.setOverrideDeadline(0);
            builder.setExtras((PersistableBundle) jobParams.second);
            JobInfo jobInfo = builder.build();
            // i stays 0 if schedule throws. Any result other than 1 is reported together with the
            // exception, which is null when schedule returned a failure code without throwing.
            int i = 0;
            Exception scheduleException = null;
            try {
                i = jobScheduler.schedule(jobInfo);
            } catch (Exception e) {
                scheduleException = e;
            }
            if (i != 1) {
                SearchLibCommon.impl().mMetricaLogger.reportError("JobScheduler.schedule() failed!", scheduleException);
            }
        }
        // Runs whether a job was scheduled, skipped or failed to schedule.
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override
    public final void stopAll(@NonNull Context context) {
        switch (this.classId) {
            case 0:
                // Service path: the pending INFORMERS_UPDATE_CANCELLED alarm is cancelled first,
                // then WidgetService is stopped.
                cancelScheduledAction(context, new Intent("ru.yandex.searchlib.informers.INFORMERS_UPDATE_CANCELLED"));
                context.stopService(new Intent(context, WidgetService.class));
                return;
            default:
                cancelScheduledAction(context, new Intent("ru.yandex.searchlib.informers.INFORMERS_UPDATE_CANCELLED"));
                // Job path: uses the application context's JobScheduler, the same one
                // startInJobService schedules with.
                JobScheduler jobScheduler = (JobScheduler) context.getApplicationContext().getSystemService("jobscheduler");
                // Cancel every job the widget may have scheduled
                jobScheduler.cancel(1836652991);
                jobScheduler.cancel(1836652993);
                jobScheduler.cancel(1836652990);
                jobScheduler.cancel(1836652996);
                jobScheduler.cancel(1836652998);
                jobScheduler.cancel(1836652995);
                jobScheduler.cancel(1836652999);
                jobScheduler.cancel(1836652994);
                jobScheduler.cancel(1836652997);
                jobScheduler.cancel(1836652992);
                // The standby-bucket alarm that onEnabled sets through schedule() is cancelled
                // here, on the job path only.
                cancelScheduledAction(context, new Intent("ru.yandex.searchlib.widget.UPDATE_STANDBY_BUCKET"));
                return;
        }
    }
}
