/*
 * Schedules one JobScheduler job that runs RemindersEventJob with the directives string passed in
 * its extras.
 */
package com.yandex.alice.reminders.sync;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.net.NetworkRequest;
import android.os.BaseBundle;
import android.os.PersistableBundle;

public final class DefaultRemindersEventJobScheduler {
    public static final DefaultRemindersEventJobScheduler INSTANCE = new DefaultRemindersEventJobScheduler();

    public final void schedule(Context context, String directives) {
        ComponentName componentName = new ComponentName(context, RemindersEventJob.class);
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");
        PersistableBundle persistableBundle = new PersistableBundle();
        ((BaseBundle) persistableBundle).putString("directives", directives);
        // Job id 2342 is fixed, so scheduling again replaces any pending job with that id rather
        // than adding a second one. The job runs within 600000 ms (10 minutes) at most.
        JobInfo.Builder overrideDeadline = new JobInfo.Builder(2342, componentName).setOverrideDeadline(600000L);
        overrideDeadline.setRequiredNetwork(new NetworkRequest.Builder().addCapability(12).build());
        // Retries start after a 10000 ms (10 second) backoff under policy 1, and the job waits for
        // a network with capability 12.
        jobScheduler.schedule(
                overrideDeadline.setBackoffCriteria(10000L, 1).setExtras(persistableBundle).build());
    }
}
