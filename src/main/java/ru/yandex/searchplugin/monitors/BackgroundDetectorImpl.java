/*
 * Holds an application Context and a volatile count of resumed activities that starts at zero.
 */
package ru.yandex.searchplugin.monitors;

import android.content.Context;

public final class BackgroundDetectorImpl {
    public volatile int mResumedActivities = 0;
    public final Context mContext;

    public BackgroundDetectorImpl(Context mContext) {
        this.mContext = mContext;
    }
}
