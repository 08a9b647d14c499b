/*
 * Answers whether the app currently holds the access behind a PermissionType, using the Context
 * given at construction. Types that carry permission strings are checked by asking the platform
 * about each string. The three types with no strings are resolved by switching on the enum ordinal
 * and then asking the alarm service, the background-location permission or the notification
 * settings.
 */
package com.yandex.iot.permissions.domain;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.yandex.iot.permissions.domain.dto.PermissionType;

import java.util.Collection;
import java.util.List;

public final class PermissionStatusManager {

    public final Context context;

    public PermissionStatusManager(Context context) {
        this.context = context;
    }

    // ordinals: 5 = BACKGROUND_LOCATION, 11 = EXACT_ALARM, 12 = PUSH
    public final boolean getPermissionStatus(PermissionType permission) {
        boolean areNotificationsEnabled;
        // Switching on ordinal() ties these cases to PermissionType's declaration order, so
        // inserting or moving a constant there silently remaps them.
        switch (permission.ordinal()) {
            case 5:
                return ContextCompat.checkSelfPermission(this.context,
                        "android.permission.ACCESS_BACKGROUND_LOCATION") == 0;
            case 11:
                final AlarmManager alarmManager = this.context.getSystemService(AlarmManager.class);
                // A missing alarm service or a platform below API 31 counts as granted;
                // canScheduleExactAlarms is consulted only from 31 up.
                return alarmManager == null || Build.VERSION.SDK_INT < 31 || alarmManager.canScheduleExactAlarms();
            case 12:
                areNotificationsEnabled = NotificationManagerCompat.from(this.context).areNotificationsEnabled();
                break;
            default:
                List<String> permissions = (List<String>) permission.values;
                if (!(permissions instanceof Collection) || !permissions.isEmpty()) {
                    // Every string must equal PERMISSION_GRANTED (0), so one refusal returns
                    // false. An empty list, as for EMPTY, returns true, and PUSH_33 lands here to
                    // check POST_NOTIFICATIONS.
                    for (String it : permissions) {
                        if (ContextCompat.checkSelfPermission(this.context, it) != 0) {
                            return false;
                        }
                    }
                }
                return true;
        }
        return areNotificationsEnabled;
    }
}
