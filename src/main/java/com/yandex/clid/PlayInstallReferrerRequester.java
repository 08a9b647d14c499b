/*
 * Holds the application context, referrer reporter, idle-task scheduler, referrer receiver and
 * installation-state monitor given at construction, each in a final field.
 */
package com.yandex.clid;

import android.app.Application;

import com.yandex.browser.base.idlehandler.IdleTaskScheduler;
import com.yandex.browser.report.reporter.ReferrerReporter;
import com.yandex.browser.utils.InstallationStateMonitor;

public final class PlayInstallReferrerRequester {
    public final Application mContext;
    public final ReferrerReporter mReporter;
    public final IdleTaskScheduler mIdleTaskScheduler;
    public final GooglePlayReferrerReceiver mReceiver;
    public final InstallationStateMonitor mInstallationMonitor;

    public PlayInstallReferrerRequester(Application context, ReferrerReporter reporter,
                                        IdleTaskScheduler idleTaskScheduler, GooglePlayReferrerReceiver receiver,
                                        InstallationStateMonitor installationMonitor) {
        // The constructor only assigns fields. It checks nothing for null and starts no work.
        mContext = context;
        mReporter = reporter;
        mIdleTaskScheduler = idleTaskScheduler;
        mReceiver = receiver;
        mInstallationMonitor = installationMonitor;
    }
}
