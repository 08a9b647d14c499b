/*
 * Stores the time the activity last resumed, read from SystemClock.uptimeMillis. The constructor
 * stamps the time and registers with the activity callback dispatcher, and each later resume
 * refreshes the stamp.
 */
package com.yandex.browser.navigation.intenthandler.welcome;

import android.os.SystemClock;

import com.yandex.yatagan.Lazy;
import com.yandex.browser.appcommons.coldstart.ColdStartInfo;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityPauseResume;

public final class MordaWelcomeHistogramRecorder implements ActivityPauseResume {
    public final Lazy recordHistogramProxy;
    public final ColdStartInfo coldStartInfo;

    /**
     * Uptime milliseconds, which exclude deep sleep. Set at construction and on each
     * onActivityResume; pauses leave it unchanged.
     */
    public long activityResumedTime;

    public MordaWelcomeHistogramRecorder(Lazy recordHistogramProxy, ColdStartInfo coldStartInfo, ActivityCallbackDispatcher activityCallbackDispatcher) {
        this.recordHistogramProxy = recordHistogramProxy;
        this.coldStartInfo = coldStartInfo;

        this.activityResumedTime = SystemClock.uptimeMillis();
        activityCallbackDispatcher.addListener(this);
    }

    public final void onActivityPause() {}

    public final void onActivityResume() {
        this.activityResumedTime = SystemClock.uptimeMillis();
    }
}
