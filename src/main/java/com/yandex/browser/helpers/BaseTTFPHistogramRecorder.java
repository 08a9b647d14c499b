/*
 * Base for recording time to first paint after an intent-driven launch. The constructor captures
 * whether the browser process was already ready and the launch time from the intent extra.
 * onActivityCreate then attaches a mode 0 ActiveTabObserver that waits for the active tab, and
 * subclasses report the result through recordTTFP.
 */
package com.yandex.browser.helpers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.tabs.ActiveWebContents;

public abstract class BaseTTFPHistogramRecorder {
    public final ActiveWebContents mActiveWebContents;
    public final boolean mWasProcessStarted;
    public final long mStartTime;

    public BaseTTFPHistogramRecorder(Activity activity, ActiveWebContents activeWebContents, BrowserLoadingController browserLoadingController) {
        this.mActiveWebContents = activeWebContents;
        // Captured at construction, so it reflects process readiness before this activity starts
        // loading anything.
        this.mWasProcessStarted = browserLoadingController.isBrowserProcessReady();
        Intent intent = activity.getIntent();
        long startTime = 0;
        if (intent != null) {
            try {
                // A missing extra yields 0, and a RuntimeException while reading the intent is
                // swallowed, which also leaves 0.
                startTime = intent.getLongExtra("com.yandex.browser.enter_time", 0L);
            } catch (RuntimeException unused) {
            }
        }
        this.mStartTime = startTime;
    }

    public final void onActivityCreate(Intent intent, Bundle bundle) {
        // Only fresh launches with a positive start time are measured; a restored activity
        // (non-null bundle) or a 0 time records nothing.
        if (bundle != null || this.mStartTime <= 0) {
            return;
        }
        ActiveWebContents activeWebContents = this.mActiveWebContents;
        activeWebContents.addObserver(new BaseTTFPHistogramRecorder$ActiveTabObserver(this, activeWebContents));
    }

    public abstract void recordTTFP(long startTime, long paintTime, boolean processStarted);
}
