/*
 * Job service started by the system scheduler that checks whether the shared identity getter from
 * the application component still lacks an identity and, if so, posts a retry onto that getter's
 * handler. Creation marks components as used and records a launch label before any job runs. Each
 * job does its work synchronously and is never rescheduled.
 */
package ru.yandex.searchplugin.service.job;

import android.app.job.JobParameters;
import android.app.job.JobService;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.YazekaAppMainApplicationComponent;
import com.yandex.browser.ComponentsUsage;

import kotlin.TuplesAppKt;

import ru.talnetro.bouncycastle.asn1.ASN1Util;
import ru.yandex.searchplugin.InsistentIdentityGetter;
import ru.yandex.searchplugin.InsistentIdentityGetter$$ExternalSyntheticLambda0;

public class NetworkReachedJobService extends JobService {

    @Override
    public final void onCreate() {
        ComponentsUsage.setComponentsUsed();
        super.onCreate();
        getApplicationContext();
        ASN1Util.trackLaunch("JOB_SERVICE_NetworkReachedJobService");
    }

    private static InsistentIdentityGetter getInsistentIdentityGetter() {
        YazekaAppMainApplicationComponent applicationComponent = TuplesAppKt.getApplicationComponent();
        return (InsistentIdentityGetter) ((Yatagan$YazekaAppMainApplicationComponent) applicationComponent).mApplicationStartComponent.getInsistentIdentityGetter();
    }

    @Override
    public final boolean onStartJob(JobParameters params) {
        getApplicationContext();
        final InsistentIdentityGetter getter = getInsistentIdentityGetter();
        // Network is back: schedule another identity request if it has not arrived yet
        if (!getter.mIdentityReceived) {
            // The retry runs on the getter's handler ten seconds later rather than inside this
            // job, so it is not tied to the job's lifetime.
            getter.mHandler.postDelayed(new InsistentIdentityGetter$$ExternalSyntheticLambda0(300000L, 1, 0, getter), 10000L);
        }
        // The only work is a post to another handler, so the job is finished at once with no
        // reschedule, and returning false also tells the scheduler nothing is left running.
        jobFinished(params, false);
        return false;
    }

    @Override
    public final boolean onStopJob(JobParameters params) {
        return false;
    }
}
