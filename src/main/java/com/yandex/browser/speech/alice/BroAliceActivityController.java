/*
 * Connects the assistant activity's pause and resume to the shared state dispatcher and to a
 * launch-latency histogram, after registering itself with ActivityCallbackDispatcher at
 * construction. Pause reports a dismissal. Resume reports an opening, flagged by whether the
 * activity's intent carries the OPEN action. Resume also turns a pending user-tap time from
 * BroAliceHistogramBridge into a warm or cold latency sample, then marks the bridge as started so
 * that later samples count as warm.
 */
package com.yandex.browser.speech.alice;

import android.content.Intent;
import android.os.SystemClock;

import com.yandex.browser.base.speech.AliceActivityOrVoiceStateDispatcher;
import com.yandex.browser.speech.alice.internal.BroAliceHistogramBridge;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityPauseResume;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class BroAliceActivityController implements ActivityPauseResume {
    public final BroAliceActivity mActivity;
    public final AliceActivityOrVoiceStateDispatcher mAliceActivityOrVoiceStateDispatcher;
    public final AliceInitializer mAliceInitializer;
    public final BroAliceHistogramBridge mBroAliceHistogramBridge;

    public BroAliceActivityController(BroAliceActivity broAliceActivity, AliceInitializer aliceInitializer, AliceActivityOrVoiceStateDispatcher aliceActivityOrVoiceStateDispatcher, BroAliceHistogramBridge broAliceHistogramBridge, ActivityCallbackDispatcher activityCallbackDispatcher) {
        mActivity = broAliceActivity;
        mAliceInitializer = aliceInitializer;
        mAliceActivityOrVoiceStateDispatcher = aliceActivityOrVoiceStateDispatcher;
        mBroAliceHistogramBridge = broAliceHistogramBridge;
        activityCallbackDispatcher.addListener(this);
    }

    @Override // com.yandex.ioc.ActivityPauseResume
    public final void onActivityPause() {
        mAliceActivityOrVoiceStateDispatcher.notifyDismissedAfterCancel();
    }

    @Override // com.yandex.ioc.ActivityPauseResume
    public final void onActivityResume() {
        Intent intent = mActivity.getIntent();
        List list = AssistantLauncher.sBottomBarTypes;
        // A null intent, or any action other than OPEN, yields false.
        boolean equals = "com.yandex.alicenger.Alice.OPEN".equals(intent != null ? intent.getAction() : null);
        AliceActivityOrVoiceStateDispatcher aliceActivityOrVoiceStateDispatcher = mAliceActivityOrVoiceStateDispatcher;
        aliceActivityOrVoiceStateDispatcher.notifyOpened(equals);
        BroAliceHistogramBridge broAliceHistogramBridge = mBroAliceHistogramBridge;
        // A negative tap time means no tap is pending; after recording, Long.MIN_VALUE marks it
        // consumed, so one tap yields at most one sample.
        if (broAliceHistogramBridge.mUserTapTime >= 0) {
            // Resumes before mAliceWasStarted is set record Cold and later ones record Warm; for
            // example, a tap at 5000 ms and a resume at 5400 ms records 400 ms.
            broAliceHistogramBridge.mHistogramProxy.recordTimesHistogram(broAliceHistogramBridge.mAliceWasStarted ? "ABRO.Alice.ActivityResumedAfterUserTap.Warm" : "ABRO.Alice.ActivityResumedAfterUserTap.Cold", SystemClock.uptimeMillis() - broAliceHistogramBridge.mUserTapTime, TimeUnit.MILLISECONDS);
            broAliceHistogramBridge.mUserTapTime = Long.MIN_VALUE;
        }
        // Set after the check, so the first resume is still classed as cold.
        broAliceHistogramBridge.mAliceWasStarted = true;
    }
}
