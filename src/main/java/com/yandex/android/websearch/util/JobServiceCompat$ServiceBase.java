/*
 * Job service base that builds a subclass-supplied handler in onCreate, wraps it with this
 * service, and forwards job start and stop callbacks through that wrapper. The wrapper field is
 * the shared state: it is set at the end of onCreate, cleared in onDestroy, and checked before
 * each job callback.
 */
package com.yandex.android.websearch.util;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;

import com.yandex.alice.icon.Logger;
import com.yandex.iot.js.AbstractJsHandler;

public abstract class JobServiceCompat$ServiceBase extends JobService {
    public JobServiceCompat$ServletWrapper mServletWrapper = null;

    public abstract AbstractJsHandler createJobModeServlet(Logger log);

    public abstract void convertIntentModeToJobModeStart(Intent intent);

    @Override
    public final void onCreate() {
        super.onCreate();
        final Logger log = new Logger((Object) this, 22);
        final AbstractJsHandler servlet = createJobModeServlet(log);
        final JobServiceCompat$ServletWrapper connection = new JobServiceCompat$ServletWrapper(this, servlet);
        servlet.onCreate();
        // Assigned only after the handler's onCreate returns, so job callbacks arriving earlier
        // see null.
        mServletWrapper = connection;
    }

    @Override
    public final void onDestroy() {
        mServletWrapper = null;
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(final Intent intent, final int flags, final int startId) {
        // The intent conversion runs first, then the platform's onStartCommand is reached through
        // the private helper on the client.
        final JobServiceCompat$ServiceBase client = (JobServiceCompat$ServiceBase) mServletWrapper.client;
        client.convertIntentModeToJobModeStart(intent);
        return client.superOnStartCommand(intent, flags, startId);
    }

    @Override
    public final boolean onStartJob(final JobParameters jobParameters) {
        final JobServiceCompat$ServletWrapper servletWrapper = mServletWrapper;
        // Before onCreate completes or after onDestroy, the job is declined by returning false.
        if (servletWrapper == null) {
            jobParameters.getJobId();
            return false;
        }
        return ((AbstractJsHandler) servletWrapper.startStopController).onStartJob(jobParameters);
    }

    @Override
    public final boolean onStopJob(final JobParameters jobParameters) {
        final JobServiceCompat$ServletWrapper servletWrapper = mServletWrapper;
        // Returning false here asks the platform not to reschedule the stopped job.
        if (servletWrapper == null) {
            jobParameters.getJobId();
            return false;
        }
        return ((AbstractJsHandler) servletWrapper.startStopController).onStopJob(jobParameters);
    }

    @Override
    public final void onTaskRemoved(Intent intent) {
        super.onTaskRemoved(intent);
    }

    // Lets the client instance run the JobService implementation of onStartCommand.
    private int superOnStartCommand(final Intent intent, final int flags, final int startId) {
        return super.onStartCommand(intent, flags, startId);
    }
}
