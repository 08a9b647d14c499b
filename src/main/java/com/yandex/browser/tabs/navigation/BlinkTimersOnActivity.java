/*
 * Counts resumed activities on a shared BlinkTimersController, fetched lazily from the provider on
 * each callback, and drives that controller's background timer from the count. When the last
 * resumed activity pauses, the timer's runnable is posted to the controller's handler with a
 * 20-second delay. Any resume cancels a pending post, and it also resets the controller's state to
 * 0, making a native call with false first if the state was 2. The timer's mPosted flag keeps
 * posting and removal in step, so the runnable is queued at most once.
 */
package com.yandex.browser.tabs.navigation;

import J.N;

import android.os.Bundle;

import com.yandex.yatagan.Lazy;
import com.yandex.browser.base.lifecycle.ActivityCreateWithNative;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityPauseResumeWithNative;

public final class BlinkTimersOnActivity implements ActivityCreateWithNative, ActivityPauseResumeWithNative {
    public final Lazy mBlinkTimersController;

    public BlinkTimersOnActivity(Lazy provider, ActivityCallbackDispatcher activityCallbackDispatcher) {
        this.mBlinkTimersController = provider;
        // The object registers itself, so the pause and resume callbacks arrive only through the
        // dispatcher after construction.
        activityCallbackDispatcher.addListener(this);
    }

    @Override // com.yandex.browser.base.lifecycle.ActivityCreateWithNative
    public final void onActivityCreateWithNative(Bundle bundle) {
    }

    @Override // com.yandex.ioc.ActivityPauseResumeWithNative
    public final void onActivityPauseWithNative() {
        BlinkTimersController blinkTimersController = (BlinkTimersController) this.mBlinkTimersController.get();
        // The count only reaches zero when every resume has been matched by a pause, so the timer
        // is armed only as the last resumed activity pauses.
        blinkTimersController.mResumedActivityCount--;
        if (blinkTimersController.mResumedActivityCount == 0) {
            BlinkTimer backgroundTimer = blinkTimersController.mBackgroundTimer;
            // Without this flag a repeated pause at zero would queue the runnable a second time.
            if (!backgroundTimer.mPosted) {
                backgroundTimer.mPosted = true;
                // The delay is 20000 milliseconds, so a resume within 20 seconds stops the
                // runnable from ever running.
                backgroundTimer.mController.mHandler.postDelayed(backgroundTimer.mRunnable, 20000L);
            }
        }
    }

    @Override // com.yandex.ioc.ActivityPauseResumeWithNative
    public final void onActivityResumeWithNative() {
        BlinkTimersController blinkTimersController = (BlinkTimersController) this.mBlinkTimersController.get();
        blinkTimersController.mResumedActivityCount++;
        BlinkTimer backgroundTimer = blinkTimersController.mBackgroundTimer;
        // Removal happens on every resume, before the state check, so a background run that is
        // still pending cannot fire while an activity is in the foreground.
        if (backgroundTimer.mPosted) {
            backgroundTimer.mPosted = false;
            backgroundTimer.mController.mHandler.removeCallbacks(backgroundTimer.mRunnable);
        }
        // Only state 2 triggers the native call, and the state is cleared to 0 on every resume
        // whatever it was.
        if (blinkTimersController.mState == 2) {
            N.M556jcRe(false);
        }
        blinkTimersController.mState = 0;
    }
}
