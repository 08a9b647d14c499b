package com.yandex.alice.impl

import com.yandex.browser.preferences.`RemotePreferenceHolder$State`
import android.content.Context
import androidx.collection.ArrayMap
import com.yandex.alice.`DialogSession$$ExternalSyntheticLambda0`
import com.yandex.alice.storage.SharedPreferencesProvider
import com.yandex.alicekit.core.base.ObserverList
import com.yandex.browser.preferences.RemotePreferenceHolder
import com.yandex.browser.reminders.sync.SyncRemindersSettingStrategy
import flex.utils.android.logSettingsParamChanged

/**
 * Preferences are read and written through SharedPreferencesProvider. Observers in
 * mChangeObservers hear of a change only when a setter calls notifyChangeObservers with the key.
 */
open class DefaultAlicePreferences(context: Context) {
    @JvmField
    val mPreferencesProvider = SharedPreferencesProvider(context)

    /**
     * Reads true until setIsFirstLaunch writes false, so a store that has never been written
     * reports a first launch.
     */
    open val isFirstLaunch: Boolean
        get() = mPreferencesProvider.getBoolean(
            "is_first_launch",
            true
        )

    /**
     * Reads true while the key has never been written.
     */
    open val isRemindersSyncEnabled: Boolean
        get() = mPreferencesProvider.getBoolean("is_reminders_sync_enabled", true)

    val aliceProMode: Boolean
        get() = mPreferencesProvider.getBoolean("alice_pro_enabled", false)

    val isSilentMode: Boolean
        get() = mPreferencesProvider.getBoolean("is_silent_mode", false)

    /**
     * Maps a preference key to the observers for that key. A key with no entry makes
     * notifyChangeObservers return without doing anything.
     */
    @JvmField
    val mChangeObservers = ArrayMap<String, ObserverList<Any>>(0)

    open fun setIsFirstLaunch() {
        mPreferencesProvider.setValue("is_first_launch", false)
    }

    /**
     * The value is written before observers are notified, so observers that read isSilentMode see
     * the new value.
     */
    fun setIsSilentMode(silentMode: Boolean) {
        mPreferencesProvider.setValue("is_silent_mode", silentMode)
        notifyChangeObservers("is_silent_mode")
    }

    /**
     * The alice owners' observers (the session, the div mute flag, the silent-mode button) run
     * their own reaction. Any other observer must be a DialogSession$$ExternalSyntheticLambda0,
     * because the cast throws otherwise, and is treated as a SyncRemindersSettingStrategy.
     */
    fun notifyChangeObservers(key: String) {
        val observers = mChangeObservers[key] ?: return
        for (observer in observers) {
            if (observer is Runnable) {
                observer.run()
                continue
            }
            val strategy = (observer as `DialogSession$$ExternalSyntheticLambda0`).target as SyncRemindersSettingStrategy
            // Any pending timeout callback is removed and cleared first, so it cannot fire
            // after the state below has been applied.
            val onAlicePreferencesChangeTimeout = strategy.onAlicePreferencesChangeTimeout
            if (onAlicePreferencesChangeTimeout != null) {
                strategy.handler.removeCallbacks(onAlicePreferencesChangeTimeout)
            }
            strategy.onAlicePreferencesChangeTimeout = null
            val state: `RemotePreferenceHolder$State`
            if (((strategy.`alicePreferences$delegate` as Lazy<*>).value as DefaultAlicePreferences).isRemindersSyncEnabled) {
                logSettingsParamChanged("settings", "alice_reminders_sync", true)
                state = `RemotePreferenceHolder$State`.ENABLED
            } else {
                logSettingsParamChanged("settings", "alice_reminders_sync", false)
                state = `RemotePreferenceHolder$State`.DISABLED
            }
            strategy.setState(state)
        }
    }
}
