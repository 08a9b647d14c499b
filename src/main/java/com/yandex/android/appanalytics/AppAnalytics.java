package com.yandex.android.appanalytics;

import android.app.Activity;

import java.util.ArrayList;

/**
 * Passes session starts and ends and the current user to every registered tracker. Changes to
 * trackers and the calls lock this instance.
 */
public final class AppAnalytics {
    public final ArrayList<AppAnalyticsTracker> trackers = new ArrayList<>();

    AppAnalytics() {
    }

    public synchronized void onStartSession(Activity activity) {
        for (AppAnalyticsTracker tracker : trackers) {
            tracker.onStartSession(activity);
        }
    }

    public synchronized void onEndSession(Activity activity) {
        for (AppAnalyticsTracker tracker : trackers) {
            tracker.onEndSession(activity);
        }
    }

    /** A null user clears the user in every tracker. */
    public synchronized void setUserInfo(UserInfo userInfo) {
        for (AppAnalyticsTracker tracker : trackers) {
            tracker.setUserInfo(userInfo);
        }
    }
}
