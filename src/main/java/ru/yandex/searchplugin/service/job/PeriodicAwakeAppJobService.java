/*
 * Job service whose only effect is to bring the process up: creation marks components used and
 * records a launch label, while starting or stopping a job does nothing and returns false, so each
 * run ends at once without being rescheduled.
 */
package ru.yandex.searchplugin.service.job;

import android.app.job.JobParameters;
import android.app.job.JobService;

import com.yandex.browser.ComponentsUsage;

import ru.talnetro.bouncycastle.asn1.ASN1Util;

public class PeriodicAwakeAppJobService extends JobService {

    @Override
    public final void onCreate() {
        ComponentsUsage.setComponentsUsed();
        super.onCreate();
        getApplicationContext();
        ASN1Util.trackLaunch("JOB_SERVICE_PeriodicAwakeAppJobService");
    }

    @Override
    public final boolean onStartJob(final JobParameters params) {
        return false;
    }

    @Override
    public final boolean onStopJob(JobParameters params) {
        return false;
    }
}
