/*
 * Reads and writes Alice flags through a SharedPreferencesProvider, falling back to a fixed
 * default when a key has not been written yet. Code can register Runnable observers per preference
 * key; in the shown setters only setIsSilentMode calls notifyChangeObservers, so other writes
 * notify nobody unless a caller does it.
 */
package com.yandex.alice.impl

import android.content.Context
import androidx.collection.ArrayMap
import com.yandex.alice.storage.SharedPreferencesProvider
import com.yandex.alicekit.core.base.ObserverList
import com.yandex.browser.preferences.RemotePreferenceHolder

open class DefaultAlicePreferences(context: Context) {
    @JvmField
    val mPreferencesProvider = SharedPreferencesProvider(context)

    open val isFirstLaunch: Boolean
        get() = mPreferencesProvider.getBoolean(
            "is_first_launch",
            true
        )

    open val isRemindersSyncEnabled: Boolean
        get() = mPreferencesProvider.getBoolean("is_reminders_sync_enabled", true)

    val aliceProMode: Boolean
        get() = mPreferencesProvider.getBoolean("alice_pro_enabled", false)

    val isSilentMode: Boolean
        get() = mPreferencesProvider.getBoolean("is_silent_mode", false)

    /**
     * Keyed by preference name; each list entry is cast to Runnable when notified, so an entry of
     * any other type throws ClassCastException at notify time rather than when it is added.
     */
    @JvmField
    val mChangeObservers = ArrayMap<String, ObserverList<Any>>(0)

    open fun setIsFirstLaunch() {
        mPreferencesProvider.setValue("is_first_launch", false)
    }

    fun setIsSilentMode(silentMode: Boolean) {
        mPreferencesProvider.setValue("is_silent_mode", silentMode)
        notifyChangeObservers("is_silent_mode")
    }

    /**
     * Each observer (the session, the div mute flag, the silent-mode button, the reminders sync
     * strategy's SyncRemindersSettingStrategy$AlicePreferencesObserver) runs its own reaction.
     */
    fun notifyChangeObservers(key: String) {
        // A key with no registered list makes notification a no-op.
        val observers = mChangeObservers[key] ?: return
        for (observer in observers) {
            (observer as Runnable).run()
        }
    }
}
