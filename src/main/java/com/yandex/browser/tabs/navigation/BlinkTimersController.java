/*
 * Holds the state shared by two delayed timers that run on one Handler: a resumed-activity count,
 * a media-session count and a state value that the timer code moves between 0, 1 and 2.
 */
package com.yandex.browser.tabs.navigation;

import android.os.Handler;

public final class BlinkTimersController {
    public int mMediaSessionCount;
    public int mResumedActivityCount;
    public final Handler mHandler = new Handler();
    public final BlinkTimer mBackgroundTimer = new BlinkTimer(this, new BlinkTimersRunnable(this, 0));
    public final BlinkTimer mMediaFinishedTimer = new BlinkTimer(this, new BlinkTimersRunnable(this, 1));
    public int mState = 0;
}
