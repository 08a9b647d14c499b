package com.yandex.browser.tabs.navigation;

import J.N;

import android.os.Bundle;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$ProviderImpl;
import com.yandex.browser.base.lifecycle.ActivityCreateWithNative;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityPauseResumeWithNative;

import just.adapter.JustAdapterDelegate;

import okhttp3.internal.concurrent.TaskRunner$runnable$1;

/**
 * Counts resumed activities for the BlinkTimersController and starts its background timer when the
 * last one pauses.
 */
public final class BlinkTimersOnActivity implements ActivityCreateWithNative, ActivityPauseResumeWithNative {
    public final Yatagan$YazekaAppMainApplicationComponent$ProviderImpl mBlinkTimersController;

    public BlinkTimersOnActivity(Yatagan$YazekaAppMainApplicationComponent$ProviderImpl provider, ActivityCallbackDispatcher activityCallbackDispatcher) {
        this.mBlinkTimersController = provider;
        activityCallbackDispatcher.addListener(this);
    }

    @Override // com.yandex.browser.base.lifecycle.ActivityCreateWithNative
    public final void onActivityCreateWithNative(Bundle bundle) {
    }

    @Override // com.yandex.ioc.ActivityPauseResumeWithNative
    public final void onActivityPauseWithNative() {
        BlinkTimersController blinkTimersController = (BlinkTimersController) this.mBlinkTimersController.get();
        // Every pause must follow a resume. An unpaired pause pushes the count below zero, and the
        // timer is then not started.
        blinkTimersController.mResumedActivityCount--;
        if (blinkTimersController.mResumedActivityCount == 0) {
            JustAdapterDelegate backgroundTimer = blinkTimersController.mBackgroundTimer;
            // The flag marks the timer as posted, so a repeated pause does not post it twice. It
            // fires 20 seconds (20000 ms) after the last pause.
            if (!backgroundTimer.applyPlugins) {
                backgroundTimer.applyPlugins = true;
                ((BlinkTimersController) backgroundTimer.pluginPayloadsContainerPool).mHandler.postDelayed((TaskRunner$runnable$1) backgroundTimer.plugins, 20000L);
            }
        }
    }

    @Override // com.yandex.ioc.ActivityPauseResumeWithNative
    public final void onActivityResumeWithNative() {
        BlinkTimersController blinkTimersController = (BlinkTimersController) this.mBlinkTimersController.get();
        blinkTimersController.mResumedActivityCount++;
        JustAdapterDelegate backgroundTimer = blinkTimersController.mBackgroundTimer;
        // Cancels a pending background timer so it cannot fire while an activity is resumed.
        if (backgroundTimer.applyPlugins) {
            backgroundTimer.applyPlugins = false;
            ((BlinkTimersController) backgroundTimer.pluginPayloadsContainerPool).mHandler.removeCallbacks((TaskRunner$runnable$1) backgroundTimer.plugins);
        }
        // Reverts the native switch only if it was made. Resetting to 0 also turns a still-posted
        // media-finished timer into a no-op.
        if (blinkTimersController.mState == 2) {
            N.M556jcRe(false);
        }
        blinkTimersController.mState = 0;
    }
}
