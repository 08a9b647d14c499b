/*
 * Reads one of two push notification preferences directly from the push manager's
 * SharedPreferences. Which one is read is fixed by classId at construction. Id 0 yields a
 * three-state NotificationEnabledStatus, and any other id yields a boxed Boolean.
 */
package ru.yandex.searchplugin.settings;

import android.content.SharedPreferences;

import ru.yandex.searchplugin.notifications.utils.NotificationEnabledStatus;

public final class PreferencesChangesLogger$PushValueGetter implements PreferencesChangesLogger$DefaultValueGetter {
    public final int classId;
    public final PushPreferencesManagerImpl preferencesManager;

    public PreferencesChangesLogger$PushValueGetter(final PushPreferencesManagerImpl preferencesManager, final int classId) {
        super();
        this.classId = classId;
        this.preferencesManager = preferencesManager;
    }

    @Override
    public final Object getValue() {
        switch (this.classId) {
            case 0: {
                final SharedPreferences sharedPreferences = this.preferencesManager.mSharedPreferences;
                // Absence is checked first, so an unset permission reports UNKNOWN instead of the
                // default true. The default on the next read matters only if the key disappears
                // between the two calls.
                if (!sharedPreferences.contains("key_push_notification_permission_enabled")) {
                    return NotificationEnabledStatus.UNKNOWN;
                }
                if (sharedPreferences.getBoolean("key_push_notification_permission_enabled", true)) {
                    return NotificationEnabledStatus.ENABLED;
                }
                return NotificationEnabledStatus.DISABLED;
            }
            default: {
                // An unset key counts as enabled.
                return this.preferencesManager.mSharedPreferences.getBoolean("key_push_notification_google_services_enabled", true);
            }
        }
    }
}
