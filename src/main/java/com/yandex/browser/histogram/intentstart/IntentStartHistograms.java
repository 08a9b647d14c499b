/*
 * Callbacks fired at milestones of a browser start by intent or assist, from main activity
 * creation through the first drawn frames; implementations turn them into startup timing
 * histograms, and isFinished tells callers when an implementation has nothing more to record.
 */
package com.yandex.browser.histogram.intentstart;

import android.content.Intent;
import android.os.Bundle;

import com.yandex.browser.lib.histograms.helpers.FrameDrawTimeDispatcher;

public interface IntentStartHistograms {
    boolean isFinished();
    void onAliceActivityFirstFrameDrawEnd(long intentStartTimestamp);
    void onAliceActivityPreDrawn();
    void onLoadUriIntentConsumed(Intent intent);
    void onMainActivityOnCreateEnd(final Bundle savedInstanceState, Intent intent, boolean coldStart);
    void onMainActivityOnNewIntentEnd(Intent intent);
    void onMainActivityOnResumeEnd(FrameDrawTimeDispatcher frameDrawTimeDispatcher);
    void onMainActivityPreDrawn();
    void onStartAssistActivity(long activityStartTime);
}
