/*
 * Runs one of two background jobs, chosen by the constructor used. Variant 0 sends experiment and
 * feature-override reports through an ExperimentsReporter in doInBackground. onPostExecute then
 * queues a periodic report task on the wrapper's idle scheduler. Variant 1 checks whether an
 * Activity can handle an Intent and returns a Boolean. Both variants share the untyped reporter
 * and delegate fields, which each branch casts to the type it expects.
 */
package com.yandex.browser.report.experiments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.yandex.browser.base.idlehandler.IdleTaskScheduler;
import com.yandex.browser.base.utils.async.AsyncBlockingTask;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;

import com.yandex.browser.report.experimentswrapper.MainExperimentsWrapper;

public final class MainExperimentsWrapperTask extends AsyncBlockingTask {

    // 0 reports experiments at launch, 1 checks whether an activity can handle an intent
    public final int variant;
    // Variant 0: the ExperimentsReporter; variant 1: the Activity
    public Object reporter;
    // Variant 0: the MainExperimentsWrapper; variant 1: the Intent
    public Object delegate;

    /**
     * Leaves reporter and delegate null, so doInBackground returns FALSE until a caller assigns
     * the Activity and Intent to these public fields.
     */
    public MainExperimentsWrapperTask() {
        super();
        variant = 1;
    }

    /**
     * onPostExecute later casts delegate back to MainExperimentsWrapper to reach its
     * idleTaskScheduler, so it must be the wrapper here.
     */
    public MainExperimentsWrapperTask(MainExperimentsWrapper delegate, ExperimentsReporter reporter) {
        super();
        variant = 0;
        this.reporter = reporter;
        this.delegate = delegate;
    }

    @Override
    public final Object doInBackground() {
        switch (variant) {
            case 0: {
                ExperimentsReporter reporter = (ExperimentsReporter) this.reporter;
                // The local eid is reported as unset before the launch eid, and then four override
                // sources follow in a fixed order, each read from a static ConfigCore field.
                reporter.reportExperiments("eid local", "unset");

                reporter.reportExperiments("eid", "launch");
                reporter.reportOverrideIfExists("command line",
                        ConfigCore.sCommandLineFeatureOverrideString);
                reporter.reportOverrideIfExists("debug panel",
                        ConfigCore.sDebugPanelFeatureOverrideString);
                reporter.reportOverrideIfExists("referrer",
                        ConfigCore.sReferrerFeatureOverrideString);
                reporter.reportOverrideIfExists("corporate bro",
                        ConfigCore.sCorporateBroFeatureOverrideSource);
                return null;
            }
            default: {
                Context context = (Activity) reporter;
                if (context == null) {
                    return Boolean.FALSE;
                }
                Intent intent = (Intent) delegate;
                if (intent == null) {
                    return Boolean.FALSE;
                }
                // With the download manager feature on, the answer is TRUE without querying the
                // package manager.
                if (Features.DOWNLOAD_MANAGER.isEnabled()) {
                    return Boolean.TRUE;
                }
                Boolean hasHandler = null;
                try {
                    // For example, an intent that no installed activity matches gives a list of
                    // size 0, so the result is FALSE.
                    hasHandler = context.getPackageManager().queryIntentActivities(intent, 0).size() > 0;
                } catch (RuntimeException ignored) {
                }
                // The intent counts as handled when the lookup failed
                return hasHandler != null ? hasHandler : Boolean.TRUE;
            }
        }
    }

    @Override
    public void onPostExecute(Object result) {
        // After the experiment reports, variant 0 queues a PeriodicReportIdleTask on the
        // delegate's idle scheduler. Variant 1 does nothing.
        switch (variant) {
            case 0:
                ((MainExperimentsWrapper) delegate).idleTaskScheduler
                        .addTask(new MainExperimentsWrapperTask$PeriodicReportIdleTask(this));
                return;
            default:
                return;
        }
    }

    @Override
    public void cancel() {
        switch (variant) {
            // Only variant 1 drops its Activity and Intent references on cancel; variant 0 keeps
            // both fields.
            case 1:
                super.cancel();
                reporter = null;
                delegate = null;
                return;
            default:
                super.cancel();
                return;
        }
    }
}
