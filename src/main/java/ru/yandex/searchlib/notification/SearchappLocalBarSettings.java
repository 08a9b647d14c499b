/*
 * Bar settings backed by a private, non-synced preferences file named "searchlib_bar_local_prefs".
 * SwitchableBarSettings selects it when another package holds the latest bar version. Most getters
 * read one key with a fixed default. isEnabled can fall back to the hidden flag kept in the
 * synchronizable preferences, and edit() wraps an editor on the local file.
 */
package ru.yandex.searchlib.notification;

import android.app.Application;
import android.content.Context;

import io.ktor.client.engine.okhttp.OkHttpCallbackApp;

import ru.yandex.common.clid.CommonPreferences;
import ru.yandex.common.clid.SyncPreferencesStrategy;
import ru.yandex.searchlib.util.Uris;

public final class SearchappLocalBarSettings implements BarSettings {
    /**
     * Install-component keys with component 1; SwitchableBarSettings strips these keys when it
     * migrates this file into synchronizable storage.
     */
    public static final String KEY_BAR_INSTALL_SOURCE = NotificationPreferences.getInstallComponentKey(
            1, "notification-source-code");
    public static final String KEY_BAR_INSTALL_STATUS = NotificationPreferences.getInstallComponentKey(
            1, "notification-status-code");
    public final Context mContext;
    public final CommonPreferences mPreferences;
    public final SynchronizableBarSettings mSynchronizableBarSettings;
    public final NotificationConfig mNotificationConfig;

    public SearchappLocalBarSettings(final Application application,
                                     final NotificationConfig notificationConfig,
                                     final SynchronizableBarSettings synchronizableBarSettings) {
        mContext = application.getApplicationContext().getApplicationContext();
        // NO_SYNC keeps these values apart from the shared storage that SynchronizableBarSettings
        // reads.
        mPreferences = new CommonPreferences(application, "searchlib_bar_local_prefs", SyncPreferencesStrategy.NO_SYNC);
        mNotificationConfig = notificationConfig;
        mSynchronizableBarSettings = synchronizableBarSettings;
    }

    @Override
    public final boolean isEnabled() {
        // Defaults to disabled. When the config flag is set, the default follows the
        // synchronizable "notification-hidden" flag instead: stored true gives true, while stored
        // false or never stored gives false. An explicit local "notification-enabled" value always
        // wins over this default.
        boolean legacyDefaultValue = false;
        if (mNotificationConfig.latestSearchAppBarEnabledWhenEarliestBarIsHidden()) {
            final NotificationPreferences notificationPreferences = mSynchronizableBarSettings.mNotificationPreferences;
            // null when the hidden flag was never stored
            final Boolean barHidden = notificationPreferences.getCommonPreferences().mPreferences.contains("notification-hidden")
                    ? Boolean.valueOf(notificationPreferences.getCommonPreferences().getBoolean("notification-hidden", true))
                    : null;
            legacyDefaultValue = Boolean.TRUE.equals(barHidden);
        }
        return mPreferences.getBoolean("notification-enabled", legacyDefaultValue);
    }

    @Override
    public final boolean hasSecureLockscreenBarEnabled() {
        // Reports whether the key was ever stored, not its value; the getter below defaults to
        // true when it is absent.
        return mPreferences.mPreferences.contains("lock-notification-enabled");
    }

    @Override
    public final boolean isSecureLockscreenBarEnabled() {
        return mPreferences.getBoolean("lock-notification-enabled", true);
    }

    @Override
    public final boolean isInformerEnabled(String id) {
        return mPreferences.getBoolean(
                NotificationPreferences.getInformerKey(id), true);
    }

    @Override
    public final String getBarStyle() {
        // The stored style wins; otherwise the config style is mapped through
        // Uris.getCompatibleBarStyle.
        return mPreferences.getString("bar_style", Uris.getCompatibleBarStyle(mNotificationConfig.getBarStyle()));
    }

    @Override
    public final boolean showDescriptions() {
        return true;
    }

    @Override
    public final boolean isAskForTurnOff() {
        return mPreferences.getBoolean("ask_for_turn_off", false);
    }

    @Override
    public final int getInstallSource() {
        // Defaults to 0 here, while SynchronizableBarSettings defaults the same key to -1.
        return mPreferences.getInt(KEY_BAR_INSTALL_SOURCE, 0);
    }

    @Override
    public final BarSettingsEditor edit() {
        return new OkHttpCallbackApp(mContext, new CommonPreferences.Editor(mPreferences));
    }
}
