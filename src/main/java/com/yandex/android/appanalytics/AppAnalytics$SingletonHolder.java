package com.yandex.android.appanalytics;

/** Holds the app's one AppAnalytics. */
public final class AppAnalytics$SingletonHolder {
    public static final AppAnalytics INSTANCE = new AppAnalytics();

    private AppAnalytics$SingletonHolder() {
    }
}
