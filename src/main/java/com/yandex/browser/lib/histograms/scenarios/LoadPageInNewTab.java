/*
 * Measures loading a page in a new tab as a chain of stages, each guarded by an ExpectingStage.
 * onLoadStarted records the time from query entry to load start, writes a matching trace event,
 * arms the load-stopped stage and the readability check, and then disarms itself. onLoadStopped
 * records the time from load start to load stop and marks loading as finished. cancelRecord
 * returns every stage and flag to idle. When deactivation finishes, the object also finishes any
 * pending interaction on the next frame.
 */
package com.yandex.browser.lib.histograms.scenarios;

import android.os.SystemClock;
import android.view.Choreographer;

import com.yandex.browser.activator.Activator;
import com.yandex.browser.activator.SimpleActivationListener;
import com.yandex.browser.base.perf.InteractionTracker;
import com.yandex.browser.base.perf.InteractionTracker$Interaction;
import com.yandex.browser.base.perf.TraceWriter;
import com.yandex.browser.histogram.RecordHistogramProxyImpl;
import com.yandex.browser.lib.histograms.perfmon.StartupMonitor;
import com.yandex.iot.qr.core.QrDataKt;

import flex.engine.section.RegistryFinishFrameCallback;

public final class LoadPageInNewTab extends SimpleActivationListener {

    public final RecordHistogramProxyImpl mRecordHistogramProxy;
    public final InteractionTracker mInteractionTracker;
    public final TraceWriter mTraceWriter;

    /**
     * onLoadStarted and onLoadStopped each return early unless their own stage is expecting, so
     * each step is measured only after the step before it has armed it.
     */
    public final ExpectingStage mExpectingKeyboardHidden;
    public final ExpectingStage mExpectingEmptyTabShown;
    public final ExpectingStage mExpectingLoadStarted;
    public final ExpectingStage mExpectingLoadStopped;
    /**
     * onLoadStarted sets mExpectingReadabilityCheck, and cancelRecord clears both flags.
     */
    public boolean mExpectingReadabilityCheck;
    public boolean mExpectingReadabilityDetected;

    /**
     * Start point for the first interval: with the query at 1200 and the load start at 1500,
     * onLoadStarted records 300.
     */
    public long mQueryEnteredTimestampMillis;
    public long mLoadStartedTimestampMillis;
    public long mLoadStoppedTimestampMillis;

    public boolean mIsLoadingFinished;

    public InteractionTracker$Interaction mInteraction;

    public LoadPageInNewTab(RecordHistogramProxyImpl recordHistogramProxy,
            InteractionTracker interactionTracker, Activator activator,
            TraceWriter traceWriter, StartupMonitor activityState) {
        mRecordHistogramProxy = recordHistogramProxy;
        mInteractionTracker = interactionTracker;
        mTraceWriter = traceWriter;
        mExpectingKeyboardHidden = new ExpectingStage(activityState);
        mExpectingEmptyTabShown = new ExpectingStage(activityState);
        mExpectingLoadStarted = new ExpectingStage(activityState);
        mExpectingLoadStopped = new ExpectingStage(activityState);

        // Registration comes last, so every field is assigned before the activator can call back
        // into this object.
        activator.addActivationListener(this);
    }

    /**
     * Timestamps are left as they are, because each one is overwritten when its stage next fires.
     */
    public void cancelRecord() {
        mExpectingKeyboardHidden.reset();
        mExpectingEmptyTabShown.reset();
        mExpectingLoadStarted.reset();
        mExpectingLoadStopped.reset();
        mExpectingReadabilityCheck = false;
        mExpectingReadabilityDetected = false;
        mIsLoadingFinished = false;
        mInteraction = null;
    }

    @Override
    public void onDeactivationFinish() {
        if (mInteraction == null) {
            return;
        }
        // Copying and then clearing the field means this interaction is finished only once, even
        // if deactivation finishes again before the frame runs.
        final InteractionTracker$Interaction interaction = mInteraction;
        mInteraction = null;
        // Finishing is deferred to the next frame callback rather than done inline.
        Choreographer.getInstance().postFrameCallback(new RegistryFinishFrameCallback(interaction));
    }


    public void onLoadStarted() {
        if (!mExpectingLoadStarted.expecting) {
            return;
        }
        // This timestamp is kept in a field so that onLoadStopped can measure from it.
        mLoadStartedTimestampMillis = SystemClock.uptimeMillis();
        QrDataKt.record(mRecordHistogramProxy, "ABRO.LoadPageInNewTab.QueryEnteredToLoadStarted",
                mLoadStartedTimestampMillis - mQueryEnteredTimestampMillis,
                mExpectingLoadStarted.source);

        // The next step is armed before this stage resets, so later onLoadStarted calls are
        // ignored until this stage is set expecting again.
        mExpectingLoadStopped.setExpecting();
        mExpectingReadabilityCheck = true;

        mExpectingLoadStarted.reset();

        // The trace event covers the same two timestamps as the histogram.
        mTraceWriter.writeAsyncTraceEvent(mQueryEnteredTimestampMillis,
                mLoadStartedTimestampMillis, "ABRO.LoadPageInNewTab.QueryEnteredToLoadStarted");
    }

    public void onLoadStopped() {
        if (!mExpectingLoadStopped.expecting) {
            return;
        }

        mLoadStoppedTimestampMillis = SystemClock.uptimeMillis();
        QrDataKt.record(mRecordHistogramProxy, "ABRO.LoadPageInNewTab.LoadStartedToLoadStopped",
                mLoadStoppedTimestampMillis - mLoadStartedTimestampMillis,
                mExpectingLoadStopped.source);
        mIsLoadingFinished = true;
        // Resetting here means repeated load-stopped events record only once.
        mExpectingLoadStopped.reset();
    }
}
