/*
 * Runs a persisted background job, at least 20 minutes after scheduling, that requests fresh
 * widget and bar data when the screen is interactive and only checks bar data expiry when it is
 * not. Each run schedules the next one through schedule, so the job keeps repeating while data
 * collection is needed or a widget instance exists; otherwise schedule does nothing.
 */
package ru.yandex.searchplugin.assistant.services;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.os.PowerManager;

import com.yandex.android.common.logger.Log;
import com.yandex.browser.ComponentsUsage;

import java.util.Objects;

import ru.talnetro.bouncycastle.asn1.ASN1Util;
import ru.rustore.sdk.pushclient.credentials.d;
import ru.yandex.searchplugin.BigWidget;
import ru.yandex.searchplugin.DebugDataConsumerProxy;
import ru.yandex.searchplugin.GdprHandlerRunnable;
import ru.yandex.searchplugin.SearchlibHelper;
import ru.yandex.searchplugin.utils.JobServiceUtils;
import ru.yandex.searchplugin.utils.JobServiceUtils$ScheduleUnscheduledCallback;
import ru.yandex.searchplugin.widgets.big.preferences.BigWidgetPreferences;

public class AssistantUserPresentJobService extends JobService {
    /**
     * Returns without scheduling unless data collection is needed or a widget exists.
     * isImmediately chooses scheduleJobAsync, which the job uses to reschedule itself, over
     * scheduleUnscheduledJobAsync.
     */
    public static void schedule(Context context, boolean isImmediately, JobServiceUtils$ScheduleUnscheduledCallback listener) {
        if (!SearchlibHelper.isDataCollectionNeeded(context) && !BigWidget.hasInstance(context)) {
            return;
        }
        JobInfo.Builder builder = new JobInfo.Builder(1593086830,
                ASN1Util.getComponentName(context, AssistantUserPresentJobService.class));
        builder.setRequiresDeviceIdle(false)
                .setPersisted(true)
                .setMinimumLatency(20 * 60 * 1000)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
        JobInfo job = builder.build();
        if (isImmediately) {
            JobServiceUtils.scheduleJobAsync(context, job, listener);
        } else {
            JobServiceUtils.scheduleUnscheduledJobAsync(context, job, listener);
        }
    }

    @Override
    public void onCreate() {
        ComponentsUsage.setComponentsUsed();
        super.onCreate();
        getApplicationContext();
        ASN1Util.trackLaunch("JOB_SERVICE_AssistantUserPresentJobService");
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        if (Log.isEnabled()) {
            Objects.toString(params);
        }
        DebugDataConsumerProxy.getInstance().log("AssistantUserPresentJobService.onStartJob", params);
        Context context = getApplicationContext();
        PowerManager power = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // Fresh data is requested only while the device is interactive; the second flag is true
        // only when the widget state equals 1.
        if (power.isInteractive()) {
            if (SearchlibHelper.isDataCollectionNeeded(context) || BigWidget.hasInstance(context)) {
                d collector = d.getInstance(context);
                collector.requestWidgetDataCollection(false, BigWidgetPreferences.getInstance(context).getWidgetState() == 1);
                collector.requestYandexBarDataCollection(false);
            }
        } else {
            d.getInstance(context).checkYandexBarDataExpiration();
        }
        // Rescheduling with the job parameters wrapped in the callback keeps the chain going;
        // returning true tells JobScheduler the job is still running until jobFinished is called.
        schedule(context, true, new JobFinishingScheduleCallback(new GdprHandlerRunnable(4, this, params)));
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        if (Log.isEnabled()) {
            Objects.toString(params);
        }
        // False asks JobScheduler not to retry this job after the system stops it.
        return false;
    }

}
