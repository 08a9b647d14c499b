/*
 * Receives the platform's notification block-state broadcasts and reports each change to
 * NotificationUtils as a channel, group or application event. Channel and group changes are logged
 * whenever an id is present. The application-wide state is stored in private shared preferences,
 * so a broadcast that repeats the stored state is not logged again.
 */
package ru.yandex.searchplugin.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.yandex.browser.ComponentsUsage

import ru.yandex.searchplugin.notifications.utils.NotificationUtils

class NotificationChannelChangedBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Runs before any early return, so every delivered broadcast marks components as used.
        ComponentsUsage.setComponentsUsed()
        val afterState = intent.extras
        // Broadcasts without an action or without extras carry no state to read and are ignored.
        if (null == intent.action || null == afterState) {
            return
        }
        when (intent.action) {
            ACTION_NOTIFICATION_CHANNEL_BLOCK_STATE_CHANGED -> {
                // A missing blocked flag reads as false, so the channel counts as enabled.
                val enabled = !afterState.getBoolean(EXTRA_BLOCKED_STATE, false)
                val notificationChannelId =
                    afterState.getString(EXTRA_NOTIFICATION_CHANNEL_ID, null)
                // No event is logged when the id extra is absent.
                if (notificationChannelId != null) {
                    NotificationUtils.sInstance.logNotificationSettingsChangedEvent(
                        "CHANNEL",
                        notificationChannelId,
                        enabled
                    )
                }
            }
            ACTION_NOTIFICATION_CHANNEL_GROUP_BLOCK_STATE_CHANGED -> {
                val enabled = !afterState.getBoolean(EXTRA_BLOCKED_STATE, false)
                val notificationChannelGroupId =
                    afterState.getString(EXTRA_NOTIFICATION_CHANNEL_GROUP_ID, null)
                if (notificationChannelGroupId != null) {
                    NotificationUtils.sInstance.logNotificationSettingsChangedEvent(
                        "GROUP", notificationChannelGroupId,
                        enabled
                    )
                }
            }
            ACTION_APP_BLOCK_STATE_CHANGED -> {
                val sharedPreferences = context.getSharedPreferences(
                    NC_STATE_PREFS,
                    Context.MODE_PRIVATE
                )
                // get current state and save it, saved state will be used to obtain state before the change
                val enabled = !afterState.getBoolean(EXTRA_BLOCKED_STATE, false)
                val currentState = if (enabled) 1 else 2
                // The default 0 matches neither stored value, so the first app broadcast is always
                // logged. For example, a stored 2 with blocked false gives 1, which differs, so 1
                // is saved and an enabled event is logged, while a second identical broadcast is
                // skipped.
                if (currentState != sharedPreferences.getInt(KEY_NC_APPLICATION, 0)) {
                    sharedPreferences.edit().putInt(KEY_NC_APPLICATION, currentState).apply()
                    NotificationUtils.sInstance.logNotificationSettingsChangedEvent(
                        "APPLICATION", "<none>",
                        enabled
                    )
                }
            }
        }
    }

    companion object {
        /**
         * These strings match the Android NotificationManager broadcast actions and extras for
         * block-state changes.
         */
        private const val ACTION_APP_BLOCK_STATE_CHANGED =
            "android.app.action.APP_BLOCK_STATE_CHANGED"
        private const val ACTION_NOTIFICATION_CHANNEL_BLOCK_STATE_CHANGED =
            "android.app.action.NOTIFICATION_CHANNEL_BLOCK_STATE_CHANGED"
        private const val ACTION_NOTIFICATION_CHANNEL_GROUP_BLOCK_STATE_CHANGED =
            "android.app.action.NOTIFICATION_CHANNEL_GROUP_BLOCK_STATE_CHANGED"
        private const val EXTRA_BLOCKED_STATE = "android.app.extra.BLOCKED_STATE"
        private const val EXTRA_NOTIFICATION_CHANNEL_ID =
            "android.app.extra.NOTIFICATION_CHANNEL_ID"
        private const val EXTRA_NOTIFICATION_CHANNEL_GROUP_ID =
            "android.app.extra.NOTIFICATION_CHANNEL_GROUP_ID"
        private const val NC_STATE_PREFS = "nc_state_prefs"
        private const val KEY_NC_APPLICATION = "nc_application" // 1 enabled, 2 disabled
    }
}
