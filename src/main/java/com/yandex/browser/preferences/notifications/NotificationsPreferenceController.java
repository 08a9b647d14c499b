/*
 * Holds what the notifications settings screen needs and reacts to the native-ready callback. Once
 * native init finishes, it records that fact and enables the web-push preference if that
 * preference has been assigned. The constructor only stores its arguments.
 */
package com.yandex.browser.preferences.notifications;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.yandex.browser.base.lifecycle.ActivityCreateWithNative;
import com.yandex.browser.config.NotificationFeaturesHelper;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.browser.preferences.activities.NotificationsActivity;
import com.yandex.browser.preferences.views.StringScreenPreference;
import com.yandex.browser.utils.AppLaunchInfo;

public final class NotificationsPreferenceController
        implements ActivityCreateWithNative {

    public final NotificationsActivity mContext;
    public final PreferencesManager mPreferencesManager;
    public final AppLaunchInfo mSearchNotificationPreferenceProvider;
    public final NotificationFeaturesHelper mNotificationFeaturesHelper;
    /**
     * The shown code only ever sets this to true, so it stays true once onActivityCreateWithNative
     * has run.
     */
    public boolean mNativeInited;
    public StringScreenPreference mWebPushNotifications;

    public NotificationsPreferenceController(NotificationsActivity context,
                             PreferencesManager manager,
                             NotificationFeaturesHelper notificationFeaturesHelper,
                             AppLaunchInfo generalActivitySavedState) {
        mContext = context;
        mPreferencesManager = manager;
        mNotificationFeaturesHelper = notificationFeaturesHelper;
        mSearchNotificationPreferenceProvider = generalActivitySavedState;
    }

    @Override
    public final void onActivityCreateWithNative(@Nullable Bundle savedInstanceState) {
        mNativeInited = true;
        // The web-push preference may still be null when native becomes ready; in that case only
        // the flag changes.
        if (mWebPushNotifications != null) {
            mWebPushNotifications.setEnabled(true);
        }
    }
}
