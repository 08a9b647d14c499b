/*
 * Stores Alice flags through a SharedPreferencesProvider and tells registered owners when a flag
 * changes. Each getter reads the provider on every access with its own default, so nothing is
 * cached here. setIsSilentMode writes the new value before calling notifyChangeObservers, so each
 * observer reads the fresh value back through a getter. notifyChangeObservers looks up the
 * observers for a key in mChangeObservers and picks each observer's reaction from its classId, not
 * from the key.
 */
package com.yandex.alice.impl

import com.yandex.browser.preferences.`RemotePreferenceHolder$State`
import android.content.Context
import android.view.View
import androidx.collection.ArrayMap
import com.evraro.slab.`SlabController$$ExternalSyntheticLambda0`
import com.yandex.alice.DialogSession
import com.yandex.alice.`DialogSession$$ExternalSyntheticLambda0`
import com.yandex.alice.storage.SharedPreferencesProvider
import com.yandex.alice.ui.cloud2.DivMuteAliceFlagAdapter
import com.yandex.alice.ui.cloud2.content.silent.SilentModeContentItem
import com.yandex.alicekit.core.base.ObserverList
import com.yandex.browser.preferences.RemotePreferenceHolder
import com.yandex.browser.reminders.sync.SyncRemindersSettingStrategy
import com.yandex.div.data.Variable
import flex.utils.android.logSettingsParamChanged

open class DefaultAlicePreferences(context: Context) {
    @JvmField
    val mPreferencesProvider = SharedPreferencesProvider(context)

    /**
     * Stays true until setIsFirstLaunch stores false. Reading it never changes it.
     */
    open val isFirstLaunch: Boolean
        get() = mPreferencesProvider.getBoolean(
            "is_first_launch",
            true
        )

    /**
     * Returns true when nothing has been stored yet.
     */
    open val isRemindersSyncEnabled: Boolean
        get() = mPreferencesProvider.getBoolean("is_reminders_sync_enabled", true)

    val aliceProMode: Boolean
        get() = mPreferencesProvider.getBoolean("alice_pro_enabled", false)

    val isSilentMode: Boolean
        get() = mPreferencesProvider.getBoolean("is_silent_mode", false)

    /**
     * Maps a preference key to the observers notified for that key. It starts with capacity 0, and
     * this class only reads it; nothing here adds observers.
     */
    @JvmField
    val mChangeObservers = ArrayMap<String, ObserverList<Any>>(0)

    open fun setIsFirstLaunch() {
        mPreferencesProvider.setValue("is_first_launch", false)
    }

    fun setIsSilentMode(silentMode: Boolean) {
        // The write must come before the notify call, because the observers re-read isSilentMode
        // instead of receiving the value.
        mPreferencesProvider.setValue("is_silent_mode", silentMode)
        notifyChangeObservers("is_silent_mode")
    }

    /**
     * Returns at once when no observer list exists for the key. Every registered observer must be
     * a `DialogSession$$ExternalSyntheticLambda0`, or the cast below throws.
     */
    fun notifyChangeObservers(key: String) {
        val observers = mChangeObservers[key] ?: return
        for (observer in observers) {
            // Each observer reacts according to the owner it was registered by.
            val lambda = observer as `DialogSession$$ExternalSyntheticLambda0`
            val owner = lambda.target
            // Picks the reaction from classId: 0 is a DialogSession, 1 a DivMuteAliceFlagAdapter,
            // 2 a SilentModeContentItem, and any other value a SyncRemindersSettingStrategy. The
            // key is not checked, so for example a strategy observer re-reads reminders sync even
            // when is_silent_mode was the key that fired.
            when (lambda.classId) {
                0 -> {
                    val session = owner as DialogSession
                    session.silentMode = (session.preferences as DefaultAlicePreferences).isSilentMode
                }
                1 -> {
                    val adapter = owner as DivMuteAliceFlagAdapter
                    val cssRules = adapter.div2Context
                    // Publishes the silent flag as the div variable mute_alice_sound. putOrUpdate
                    // replaces an earlier value, so layouts bound to that name follow each change.
                    val variable = Variable.BooleanVariable(
                        "mute_alice_sound",
                        adapter.preferences.isSilentMode
                    )
                    cssRules.div2Component.mDivVariableController.putOrUpdate(variable)
                }
                2 -> {
                    val item = owner as SilentModeContentItem
                    // Turning silent mode on sets alpha to 0, makes the view visible, then fades
                    // it in over 100 ms. Turning it off fades it out over 100 ms and then runs the
                    // end action built from the item and 11.
                    if (item.alicePreferences.isSilentMode) {
                        item.silentModeButtonView.alpha = 0.0f
                        item.silentModeButtonView.visibility = View.VISIBLE
                        item.setRightMarginToView(item.silentModeButtonView)
                        item.silentModeButtonView.animate().alpha(1.0f).setDuration(100L).start()
                    } else {
                        item.silentModeButtonView.animate().alpha(0.0f).setDuration(100L)
                            .withEndAction(`SlabController$$ExternalSyntheticLambda0`(item, 11)).start()
                    }
                }
                else -> {
                    val strategy = owner as SyncRemindersSettingStrategy
                    val onAlicePreferencesChangeTimeout = strategy.onAlicePreferencesChangeTimeout
                    // Cancels any pending timeout runnable and clears the reference, so a timeout
                    // scheduled earlier does not fire after this change.
                    if (onAlicePreferencesChangeTimeout != null) {
                        strategy.handler.removeCallbacks(onAlicePreferencesChangeTimeout)
                    }
                    strategy.onAlicePreferencesChangeTimeout = null
                    val state: `RemotePreferenceHolder$State`
                    // Reading the Lazy value creates the preferences on first use. The result is
                    // logged as alice_reminders_sync and becomes ENABLED or DISABLED before
                    // setState.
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
    }
}
