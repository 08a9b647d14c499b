/*
 * Tracks whether the app is in the foreground or background using Chromium's ApplicationStatus,
 * and remembers when it last went to the background. The constructor and every application state
 * change call updateState. That method switches between two states kept in
 * mEnterBackgroundTimestamp: zero while any activity is visible, and an uptime timestamp
 * otherwise. Returning to the foreground drops every pending message on the main-thread handler.
 */
package com.yandex.browser.utils.lifecycle;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Iterator;

import org.chromium.base.ApplicationStatus;
import org.chromium.base.ApplicationStatusMembers.ApplicationStateListener;

public final class BackgroundBrowserTaskExecutor$ApplicationStateTracker implements ApplicationStateListener  {
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    public final ArrayList mTaskInfos = new ArrayList<>();
    public long mEnterBackgroundTimestamp;

    public BackgroundBrowserTaskExecutor$ApplicationStateTracker() {
        // Starts out as backgrounded, so the first updateState call resets the timestamp to zero
        // if an activity is already visible.
        mEnterBackgroundTimestamp = SystemClock.uptimeMillis();
        updateState();
    }

    // ApplicationStateListener implementation
    @Override
    public void onApplicationStateChange(int newState) {
        updateState();
    }

    public void updateState() {
        // A non-zero timestamp means the application is currently in the background.
        boolean enterBackground = mEnterBackgroundTimestamp != 0;
        if (enterBackground && ApplicationStatus.hasVisibleActivities()) {
            mEnterBackgroundTimestamp = 0;
            // The null token removes all pending callbacks and messages posted to this handler,
            // not a single one.
            mHandler.removeCallbacksAndMessages(null);
            return;
        }
        if (!enterBackground && !ApplicationStatus.hasVisibleActivities()) {
            // The uptime clock pauses during deep sleep.
            mEnterBackgroundTimestamp = SystemClock.uptimeMillis();
            Iterator iterator = mTaskInfos.iterator();
            if (iterator.hasNext()) {
                throw TLocalIoTSource$$ExternalSyntheticOutline0.m(iterator);
            }
        }
    }
}
