/*
 * Front object that forwards every start callback to two delegates: mImpl for intent starts and
 * mAssistimpl for cold assist starts. After each forwarded call it checks mImpl.isFinished, and
 * once that is true it swaps mImpl for the shared mEmptyImpl, so later events stop reaching the
 * finished delegate. The assist delegate is created only in onStartAssistActivity on a cold start,
 * and it is reset to mEmptyImpl after the Alice first-frame callback.
 */
package com.yandex.browser.histogram.intentstart;

import android.content.Intent;
import android.os.Bundle;

import com.yandex.browser.appcommons.coldstart.ColdStartInfo;
import com.yandex.browser.config.Config;
import com.yandex.browser.histogram.RecordHistogramProxyImpl;
import com.yandex.browser.lib.histograms.helpers.FrameDrawTimeDispatcher;

import javax.inject.Provider;

public final class IntentStartHistogramsWrapper implements IntentStartHistograms {
    public final ColdStartInfo mColdStartInfo;
    public IntentStartHistograms mImpl;
    public final EmptyIntentStartHistograms mEmptyImpl;
    public EmptyIntentStartHistograms mAssistimpl;
    /**
     * Provider of the histogram proxy; get is called only when a cold assist start creates
     * AssistColdStartHistograms.
     */
    public final Provider mHistogramProxy;

    public IntentStartHistogramsWrapper(Provider recordHistogramProxy,
            ColdStartInfo coldStartInfo) {
        mHistogramProxy = recordHistogramProxy;
        mColdStartInfo = coldStartInfo;
        mImpl = new EmptyIntentStartHistograms();
        mEmptyImpl = new EmptyIntentStartHistograms();
        mAssistimpl = mEmptyImpl;
    }

    @Override
    public boolean isFinished() {
        // Always false, because the wrapper itself stays active and only its delegates are
        // retired.
        return false;
    }

    @Override
    public void onAliceActivityFirstFrameDrawEnd(long intentStartTimestamp) {
        mImpl.onAliceActivityFirstFrameDrawEnd(intentStartTimestamp);
        if (mImpl.isFinished()) {
            mImpl = mEmptyImpl;
        }

        mAssistimpl.onAliceActivityFirstFrameDrawEnd(intentStartTimestamp);
        // The reset is unconditional, so the assist delegate records its Alice frame-drawn sample
        // once and then receives no more callbacks.
        mAssistimpl = mEmptyImpl;
    }

    @Override
    public void onAliceActivityPreDrawn() {
        mImpl.onAliceActivityPreDrawn();
        if (mImpl.isFinished()) {
            mImpl = mEmptyImpl;
        }
        mAssistimpl.onAliceActivityPreDrawn();
    }

    @Override
    public void onLoadUriIntentConsumed(Intent intent) {
        mImpl.onLoadUriIntentConsumed(intent);
        if (mImpl.isFinished()) {
            mImpl = mEmptyImpl;
        }
    }

    @Override
    public void onMainActivityOnCreateEnd(final Bundle savedInstanceState, Intent intent, boolean coldStart) {
        mImpl.onMainActivityOnCreateEnd(savedInstanceState, intent, coldStart);
        if (mImpl.isFinished()) {
            mImpl = mEmptyImpl;
        }
    }

    @Override
    public void onMainActivityOnNewIntentEnd(Intent intent) {
        mImpl.onMainActivityOnNewIntentEnd(intent);
        if (mImpl.isFinished()) {
            mImpl = mEmptyImpl;
        }
    }

    @Override
    public void onMainActivityOnResumeEnd(FrameDrawTimeDispatcher frameDrawTimeDispatcher) {
        mImpl.onMainActivityOnResumeEnd(frameDrawTimeDispatcher);
        if (mImpl.isFinished()) {
            mImpl = mEmptyImpl;
        }
    }

    @Override
    public void onMainActivityPreDrawn() {
        mImpl.onMainActivityPreDrawn();
        if (mImpl.isFinished()) {
            mImpl = mEmptyImpl;
        }

        mAssistimpl.onMainActivityPreDrawn();
    }

    @Override
    public void onStartAssistActivity(long activityStartTime) {
        Config.isBrowser();
        if (mColdStartInfo.isColdStart()) {
            AssistColdStartHistograms histograms =
                    new AssistColdStartHistograms((RecordHistogramProxyImpl) mHistogramProxy.get());
            mAssistimpl = histograms;
            // The delegate is assigned before the start call, so its stored start time is in place
            // for the draw callbacks that follow; warm starts keep the previous assist delegate.
            histograms.onStartAssistActivity(activityStartTime);
        }
    }
}
