/*
 * Pauses the AppMetrica session for the main activity once no running activity reports the state
 * the check looks for. A main-looper Handler, a callback and an activity-state listener are built
 * per instance from this object.
 */
package com.yandex.browser.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.report.ActivitiesResumeLogger$1;

import io.appmetrica.analytics.AppMetrica;

import java.util.Iterator;
import java.util.WeakHashMap;

import org.chromium.base.ApplicationStatus;

public final class ActivityCreateSessionOpener {

    public static final WeakHashMap mInstances = new WeakHashMap();
    public final YandexBrowserMainActivity mActivity;
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    public final ActivityCreateSessionOpenerCallback mCallback = new ActivityCreateSessionOpenerCallback(this);
    public final ActivitiesResumeLogger$1 mActivityStateListener = new ActivitiesResumeLogger$1(this, 1);

    public ActivityCreateSessionOpener(YandexBrowserMainActivity activity) {
        this.mActivity = activity;
    }

    /**
     * Scans every running activity and returns at the first one whose state is 3. If none match,
     * including an empty list, the session is paused with mActivity.
     */
    public final void maybeMoveToBackground() {
        Iterator<Activity> it = ApplicationStatus.getRunningActivities().iterator();
        while (it.hasNext()) {
            if (ApplicationStatus.getStateForActivity(it.next()) == 3) {
                return;
            }
        }
        AppMetrica.pauseSession(mActivity);
    }

}
