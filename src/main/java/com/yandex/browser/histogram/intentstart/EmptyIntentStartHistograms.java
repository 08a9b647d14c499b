/*
 * Implements every intent start hook as a no-op and keeps no state, so callers may invoke any hook
 * in any order, any number of times, with no effect.
 */
package com.yandex.browser.histogram.intentstart;

import android.content.Intent;
import android.os.Bundle;

import com.yandex.browser.lib.histograms.helpers.FrameDrawTimeDispatcher;

/**
 * Records nothing. The wrapper's empty instance, and the base that AssistColdStartHistograms
 * overrides only the callbacks it times.
 */
public class EmptyIntentStartHistograms implements IntentStartHistograms {

    /**
     * Constant true: no hook can change it, because nothing is stored.
     */
    @Override
    public boolean isFinished() {
        // Nothing is left to record.
        return true;
    }

    @Override
    public void onAliceActivityFirstFrameDrawEnd(long intentStartTimestamp) {
    }

    @Override
    public void onAliceActivityPreDrawn() {
    }

    @Override
    public void onLoadUriIntentConsumed(Intent intent) {
    }

    /**
     * All arguments are ignored, including a null savedInstanceState on a first create. Subclasses
     * inherit this empty body unless they override it.
     */
    @Override
    public void onMainActivityOnCreateEnd(final Bundle savedInstanceState, Intent intent, boolean coldStart) {
    }

    @Override
    public void onMainActivityOnNewIntentEnd(Intent intent) {
    }

    @Override
    public void onMainActivityOnResumeEnd(FrameDrawTimeDispatcher frameDrawTimeDispatcher) {
    }

    @Override
    public void onMainActivityPreDrawn() {
    }

    @Override
    public void onStartAssistActivity(long activityStartTime) {
    }
}
