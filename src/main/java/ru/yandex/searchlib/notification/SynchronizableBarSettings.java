/*
 * BarSettings backed by NotificationPreferences, the synchronizable store that
 * SwitchableBarSettings uses by default and migrates local values into. Each getter reads that
 * store's CommonPreferences or its helpers with the same keys as SearchappLocalBarSettings. Some
 * defaults differ, as the install source shows.
 */
package ru.yandex.searchlib.notification;

import ru.rustore.sdk.pushclient.handler.PushHandler;
import ru.yandex.searchlib.util.Uris;

public final class SynchronizableBarSettings implements BarSettings {
    public final NotificationPreferences mNotificationPreferences;

    public SynchronizableBarSettings(final NotificationPreferences notificationPreferences) {
        mNotificationPreferences = notificationPreferences;
    }

    @Override
    public final boolean isEnabled() {
        return mNotificationPreferences.isBarEnabled();
    }

    @Override
    public final boolean hasSecureLockscreenBarEnabled() {
        // Tests for the key's presence only; its absence means the default of true applies in
        // isSecureLockscreenBarEnabled.
        return mNotificationPreferences.getCommonPreferences().mPreferences.contains("lock-notification-enabled");
    }

    @Override
    public final boolean isSecureLockscreenBarEnabled() {
        return mNotificationPreferences.getCommonPreferences().getBoolean("lock-notification-enabled", true);
    }

    @Override
    public final boolean isInformerEnabled(String id) {
        return mNotificationPreferences.isInformerEnabled(id);
    }

    @Override
    public final String getBarStyle() {
        // The stored style wins; otherwise the config style is mapped through
        // Uris.getCompatibleBarStyle, as in the local settings.
        return mNotificationPreferences.getCommonPreferences()
                .getString("bar_style",
                        Uris.getCompatibleBarStyle(mNotificationPreferences.mNotificationConfig.getBarStyle()));
    }

    @Override
    public final boolean showDescriptions() {
        return true;
    }

    @Override
    public final boolean isAskForTurnOff() {
        return mNotificationPreferences.getCommonPreferences().getBoolean("ask_for_turn_off", false);
    }

    @Override
    public final int getInstallSource() {
        // Defaults to -1 when unset, unlike 0 in SearchappLocalBarSettings.
        return mNotificationPreferences.getCommonPreferences()
                .getInt(NotificationPreferences.getInstallComponentKey(1, "notification-source-code"), -1);
    }

    @Override
    public final BarSettingsEditor edit() {
        // Wraps the NotificationPreferences editor together with the int 16.
        return new PushHandler(mNotificationPreferences.edit(), 16);
    }
}
