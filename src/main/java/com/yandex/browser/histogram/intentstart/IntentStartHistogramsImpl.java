/*
 * Classifies the kind of intent that started the main activity and records one startup-time
 * histogram for it. onMainActivityOnCreateEnd and onMainActivityOnNewIntentEnd fix the intent type
 * through tryGetTypeOf, which depends on URI intents reported earlier through
 * onLoadUriIntentConsumed. On resume, an unclassified start ends tracking; otherwise a first-frame
 * listener is registered. The draw callbacks then record warm Alice, cold Alice, cold search or
 * cold web page times. recordHistogram sets mFinished, which lets a caller stop forwarding events
 * after one sample.
 */
package com.yandex.browser.histogram.intentstart;

import com.yandex.browser.speech.alice.AliceFirstFrameListener;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

import com.yandex.browser.histogram.RecordHistogramProxyImpl;
import com.yandex.browser.lib.histograms.helpers.FrameDrawTimeDispatcher;
import com.yandex.browser.speech.alice.activation.AliceDialogIntentHandler;

import java.util.HashSet;
import java.util.concurrent.TimeUnit;

public final class IntentStartHistogramsImpl implements IntentStartHistograms {
    public final RecordHistogramProxyImpl mRecordHistogramProxy;

    private final static int INTENT_TYPE_ALICE = 0;
    private final static int INTENT_TYPE_OPEN_WEBSITE = 1;
    private final static int INTENT_TYPE_SEARCH = 2;
    private final static int INTENT_TYPE_UNKNOWN = 3;

    /**
     * Stays UNKNOWN until an intent is classified; once it holds another type,
     * onMainActivityOnNewIntentEnd no longer changes it.
     */
    public int mStartIntentType = INTENT_TYPE_UNKNOWN;
    public boolean mIsColdStart;
    public boolean mFinished;
    /**
     * Starts at -1, and every duration recorded here is measured from this value.
     */
    public long mMainActivityOnCreateStartTimestamp = -1;
    /**
     * Raw HashSet of intents passed to onLoadUriIntentConsumed; tryGetTypeOf looks intents up here
     * to detect web page starts, so consumption must be reported before classification.
     */
    public final HashSet mConsumedUriIntents = new HashSet();

    public IntentStartHistogramsImpl(RecordHistogramProxyImpl recordHistogramProxy) {
        mRecordHistogramProxy = recordHistogramProxy;
    }

    @Override
    public boolean isFinished() {
        return mFinished;
    }

    @Override
    public void onAliceActivityFirstFrameDrawEnd(long timestamp) {
        if (!mIsColdStart && mStartIntentType == INTENT_TYPE_ALICE) {
            // Uses the supplied draw timestamp rather than the current uptime, and only for warm
            // Alice starts; cold Alice starts are measured in onAliceActivityPreDrawn instead.
            final long startupTime = timestamp - mMainActivityOnCreateStartTimestamp;
            recordHistogram(startupTime, "ABRO.TimeUntilFrameDrawn.Warm.AliceIntent");
        }
    }

    @Override
    public void onAliceActivityPreDrawn() {

        if (mIsColdStart && mStartIntentType == INTENT_TYPE_ALICE) {
            final long startupTime = SystemClock.uptimeMillis() - mMainActivityOnCreateStartTimestamp;
            recordHistogram(startupTime, "ABRO.TimeUntilUiVisible.Cold.AliceIntent");
        }
    }

    @Override
    public void onLoadUriIntentConsumed(Intent intent) {
        if (intent == null)
            return;

        mConsumedUriIntents.add(intent);
    }

    @Override
    public void onMainActivityOnCreateEnd(final Bundle savedInstanceState, Intent intent, boolean coldStart) {
        mIsColdStart = coldStart;
        // Only a fresh creation is classified; with a saved state the type keeps its previous
        // value, initially UNKNOWN.
        if (intent != null && savedInstanceState == null)
            mStartIntentType = tryGetTypeOf(intent);
    }

    @Override
    public void onMainActivityOnNewIntentEnd(Intent intent) {
        // The first classification wins, so a later intent cannot overwrite a start already
        // attributed to Alice, search or a web page.
        if (mStartIntentType == INTENT_TYPE_UNKNOWN)
            mStartIntentType = tryGetTypeOf(intent);
    }

    @Override
    public void onMainActivityOnResumeEnd(FrameDrawTimeDispatcher frameDrawTimeDispatcher) {
        // An unrecognized start has nothing to measure, so the instance reports finished at once.
        if (mStartIntentType == INTENT_TYPE_UNKNOWN) {
            mFinished = true;
            return;
        }
        // Only classified starts reach this point and get the sticky first-frame listener, built
        // with this instance and the value 1.
        frameDrawTimeDispatcher.addStickyFirstFramePostPreDrawListener(
                new AliceFirstFrameListener(this, 1));
    }

    @Override
    public void onMainActivityPreDrawn() {
        if (!mIsColdStart)
            return;

        String histogramName;
        if (mStartIntentType == INTENT_TYPE_SEARCH) {
            histogramName = "ABRO.TimeUntilUiVisible.Cold.SearchIntent";
        } else if (mStartIntentType == INTENT_TYPE_OPEN_WEBSITE) {
            histogramName = "ABRO.TimeUntilUiVisible.Cold.WebPageIntent";
        } else {
            return;
        }

        final long startupTime = SystemClock.uptimeMillis() - mMainActivityOnCreateStartTimestamp;
        recordHistogram(startupTime, histogramName);
    }

    @Override
    public void onStartAssistActivity(long activityStartTime) {

    }

    public void recordHistogram(long startupTime, String histogramName) {
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // Setting mFinished after the sample lets the wrapper swap this instance out after its
        // first recorded histogram.
        mRecordHistogramProxy.recordCustomTimesHistogram(500, startupTime, 1, 10000,
                histogramName, timeUnit);
        mFinished = true;
    }

    public int tryGetTypeOf(Intent intent) {
        String action = intent.getAction();
        // The order of checks decides overlaps: search actions come first, then the Alice action
        // or scheme, then consumed URI intents. For example, an ACTION_ASSIST intent counts as
        // search even if it was also consumed as a URI intent.
        if ("ACTION_SEARCH_NOTIFICATION_NEW_TAB".equals(action)
                || Intent.ACTION_WEB_SEARCH.equals(action)
                || Intent.ACTION_ASSIST.equals(action)) {
            return INTENT_TYPE_SEARCH;
        } else if ("ACTION_SEARCH_NOTIFICATION_NEW_TAB_ALICE".equals(intent.getAction())
                || AliceDialogIntentHandler.isAliceIntentScheme(intent)) {
            return INTENT_TYPE_ALICE;
        } else if (mConsumedUriIntents.contains(intent)) {
            return INTENT_TYPE_OPEN_WEBSITE;
        } else {
            return INTENT_TYPE_UNKNOWN;
        }
    }
}
