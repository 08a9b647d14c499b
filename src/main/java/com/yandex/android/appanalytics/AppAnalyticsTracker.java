package com.yandex.android.appanalytics;

import android.app.Activity;

/** An analytics service that AppAnalytics passes the app's sessions and user on to. */
public interface AppAnalyticsTracker {
    void onStartSession(Activity activity);

    void onEndSession(Activity activity);

    void setUserInfo(UserInfo userInfo);
}
