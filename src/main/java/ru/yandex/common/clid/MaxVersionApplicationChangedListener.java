package ru.yandex.common.clid;

import android.content.Context;

import kotlinx.serialization.json.JsonAppKt;

import ru.yandex.searchlib.notification.DeviceBan;
import ru.yandex.searchlib.notification.NotificationPreferences;
import ru.yandex.searchlib.preferences.LocalPreferencesHelper;
import ru.yandex.searchlib.stat.MetricaLogger;

/**
 * When another app of the family takes over the bar, brings the notification preferences in step
 * and then restarts the bar so that its owner shows it.
 */
public final class MaxVersionApplicationChangedListener implements ClidManager.OnMaxVersionApplicationChangedListener {
    public final Context mContext;
    public final MetricaLogger mMetricaLogger;
    public final NotificationPreferences mNotificationPreferences;
    public final ClidManager mClidManager;
    public final LocalPreferencesHelper mLocalPreferencesHelper;

    public MaxVersionApplicationChangedListener(Context context, MetricaLogger metricaLogger,
            NotificationPreferences notificationPreferences, ClidManager clidManager,
            LocalPreferencesHelper localPreferencesHelper) {
        mContext = context;
        mMetricaLogger = metricaLogger;
        mNotificationPreferences = notificationPreferences;
        mClidManager = clidManager;
        mLocalPreferencesHelper = localPreferencesHelper;
    }

    @Override
    public void onMaxVersionApplicationChanged(String site, String type, String packageName) {
        if ("bar".equals(type)) {
            JsonAppKt.ensureSynced(mClidManager, this);
        }
    }

    /** The notification preferences are in step with the other apps. */
    public void onSynced() {
        DeviceBan.restartOnSettingChanged(mContext);
    }
}
