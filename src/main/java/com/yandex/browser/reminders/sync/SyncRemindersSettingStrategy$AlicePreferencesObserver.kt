package com.yandex.browser.reminders.sync

import com.yandex.alice.impl.DefaultAlicePreferences
import com.yandex.browser.preferences.`RemotePreferenceHolder$State`
import flex.utils.android.logSettingsParamChanged

/**
 * The Alice "is_reminders_sync_enabled" observer of [SyncRemindersSettingStrategy], moved out of
 * DefaultAlicePreferences.notifyChangeObservers (the DialogSession$$ExternalSyntheticLambda0 kind 3 branch).
 */
class `SyncRemindersSettingStrategy$AlicePreferencesObserver`(private val strategy: SyncRemindersSettingStrategy) : Runnable {
    override fun run() {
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
