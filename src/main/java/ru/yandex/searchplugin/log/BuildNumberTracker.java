/*
 * Implements the app analytics tracker on top of AppMetrica. Starting a session resumes the
 * AppMetrica session for the activity, ending one pauses it, and user info is converted into
 * AppMetrica's own UserInfo type.
 */
package ru.yandex.searchplugin.log;

import android.app.Activity;

import com.yandex.android.appanalytics.AppAnalyticsTracker;
import com.yandex.android.appanalytics.UserInfo;

import io.appmetrica.analytics.AppMetrica;
import io.appmetrica.analytics.AppMetricaYandex;

public final class BuildNumberTracker implements AppAnalyticsTracker {
    @Override // com.yandex.android.appanalytics.AppAnalyticsTracker
    public final void onEndSession(Activity activity) {
        AppMetrica.pauseSession(activity);
    }

    @Override // com.yandex.android.appanalytics.AppAnalyticsTracker
    public final void onStartSession(Activity activity) {
        AppMetrica.resumeSession(activity);
    }

    @Override // com.yandex.android.appanalytics.AppAnalyticsTracker
    public final void setUserInfo(UserInfo userInfo) {
        io.appmetrica.analytics.UserInfo userInfo2;
        // Only the id is copied across, and options and type are set to null. A null input reaches
        // AppMetricaYandex as null.
        if (userInfo != null) {
            userInfo2 = new io.appmetrica.analytics.UserInfo();
            userInfo2.setUserId(userInfo.getId());
            userInfo2.setOptions(null);
            userInfo2.setType(null);
        } else {
            userInfo2 = null;
        }
        AppMetricaYandex.setUserInfo(userInfo2);
    }
}
