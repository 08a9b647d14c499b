/*
 * A BarSettings facade that forwards every call to whichever of two backing settings is current.
 * It starts on SynchronizableBarSettings. When ClidManager reports a new max-version package for
 * the "bar" type, it keeps the synchronizable settings if that package is this app and switches to
 * the local settings otherwise. On a local-to-synchronizable switch, local values and their
 * timestamps are copied into synchronizable storage, excluding install status, install source and
 * the enabled flag, and the local file is then deleted.
 */
package ru.yandex.searchlib.notification;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.Map;

import ru.yandex.common.clid.ClidManager;
import ru.yandex.common.clid.CommonPreferences;

public final class SwitchableBarSettings implements BarSettings, ClidManager.OnMaxVersionApplicationChangedListener {
    public final String mPackageName;
    /**
     * Volatile so delegate calls on other threads see a switch made in
     * onMaxVersionApplicationChanged without locking.
     */
    public volatile BarSettings mCurrentBarSettings;
    public final SearchappLocalBarSettings mLocalBarSettings;
    public final SynchronizableBarSettings mSynchronizableBarSettings;

    public SwitchableBarSettings(final Application application,
                                 final SearchappLocalBarSettings localBarSettings,
                                 final SynchronizableBarSettings synchronizableBarSettings) {
        mPackageName = application.getPackageName();
        mLocalBarSettings = localBarSettings;
        mSynchronizableBarSettings = synchronizableBarSettings;
        mCurrentBarSettings = synchronizableBarSettings;
    }

    /**
     * Every getter and edit() read the field once per call, so a call never mixes the two
     * backends.
     */
    @Override
    public final boolean isEnabled() {
        return mCurrentBarSettings.isEnabled();
    }

    @Override
    public final boolean hasSecureLockscreenBarEnabled() {
        return mCurrentBarSettings.hasSecureLockscreenBarEnabled();
    }

    @Override
    public final boolean isSecureLockscreenBarEnabled() {
        return mCurrentBarSettings.isSecureLockscreenBarEnabled();
    }

    @Override
    public final boolean isInformerEnabled(final String id) {
        return mCurrentBarSettings.isInformerEnabled(id);
    }

    @Override
    public final String getBarStyle() {
        return mCurrentBarSettings.getBarStyle();
    }

    @Override
    public final boolean showDescriptions() {
        return mCurrentBarSettings.showDescriptions();
    }

    @Override
    public final boolean isAskForTurnOff() {
        return mCurrentBarSettings.isAskForTurnOff();
    }

    @Override
    public final int getInstallSource() {
        return mCurrentBarSettings.getInstallSource();
    }

    @Override
    public final BarSettingsEditor edit() {
        return mCurrentBarSettings.edit();
    }

    @Override
    public final void onMaxVersionApplicationChanged(final String site, final String type, final String packageName) {
        // Events for other types, or a package that maps to the backend already in use, change
        // nothing.
        if ("bar".equals(type)) {
            final BarSettings oldBarSettings = mCurrentBarSettings;
            final BarSettings newBarSettings;

            if (mPackageName.equals(packageName)) {
                newBarSettings = mSynchronizableBarSettings;
            } else {
                newBarSettings = mLocalBarSettings;
            }

            if (newBarSettings != oldBarSettings) {
                // Migration runs only from local to synchronizable; the reverse switch copies
                // nothing.
                if (newBarSettings == mSynchronizableBarSettings &&
                        oldBarSettings instanceof SearchappLocalBarSettings &&
                        newBarSettings instanceof SynchronizableBarSettings) {
                    final Bundle prefsBundle = new Bundle();
                    final SearchappLocalBarSettings from = (SearchappLocalBarSettings) oldBarSettings;
                    final Context context = from.mContext;
                    final CommonPreferences old = from.mPreferences;
                    final Map preferences = old.mPreferences.getAll();
                    // Timestamps are copied alongside values, and the same keys are removed from
                    // both maps so they stay aligned.
                    final Map times = ((SharedPreferences) old.mTime).getAll();
                    // do not update install status
                    preferences.remove(SearchappLocalBarSettings.KEY_BAR_INSTALL_STATUS);
                    times.remove(SearchappLocalBarSettings.KEY_BAR_INSTALL_STATUS);
                    // notification-enabled setting is not transferred
                    preferences.remove("notification-enabled");
                    times.remove("notification-enabled");
                    // install source is not transferred
                    preferences.remove(SearchappLocalBarSettings.KEY_BAR_INSTALL_SOURCE);
                    times.remove(SearchappLocalBarSettings.KEY_BAR_INSTALL_SOURCE);
                    CommonPreferences.saveToBundle(preferences, times, prefsBundle);
                    ((SynchronizableBarSettings) newBarSettings).mNotificationPreferences.getCommonPreferences().updateFromBundle(prefsBundle, true);
                    CommonPreferences.dropPreferencesFiles(context, "searchlib_bar_local_prefs");
                }
                // Assigned only after migration finishes, so readers switch to the synchronizable
                // settings once they already hold the copied values.
                mCurrentBarSettings = newBarSettings;
            }
        }
    }
}
