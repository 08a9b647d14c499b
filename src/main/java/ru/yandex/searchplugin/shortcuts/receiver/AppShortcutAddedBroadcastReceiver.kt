/*
 * Handles the broadcast sent once an app shortcut has been added. It first records the background
 * launch with the performance stats manager. For the package-specific shortcut-added action
 * carrying a shortcut id, it then logs a "homescreen icon" created event to the "main" reporter
 * and tells the shortcuts manager's logs provider.
 */
package ru.yandex.searchplugin.shortcuts.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent`
import com.yandex.browser.ComponentsUsage
import com.yandex.report.ReportManager

class AppShortcutAddedBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        ComponentsUsage.setComponentsUsed()
        val component = getApplicationComponent() as `Yatagan$YazekaAppMainApplicationComponent`
        component.mApplicationStartComponent.cacheAppPerformanceStatsManagerImpl()
            .trackBackgroundLaunchStatus("BROADCAST_RECEIVER_AppShortcutAddedBroadcastReceiver")
        // The action must be this package name plus the suffix; other actions, or a null intent,
        // only get the launch tracking.
        if (intent?.action == context.packageName + ".ACTION_SHORTCUT_ADDED") {
            val appShortcutsManager = component.cacheAppShortcutsManager()
            val shortcutId = intent?.getStringExtra("EXTRA_APP_SHORTCUT_ID")
            if (shortcutId != null) {
                ReportManager.getReporter("main").logEvent(
                    "homescreen icon",
                    mapOf(
                        Pair("action", "created"),
                        Pair("source", shortcutId)
                    )
                )
                appShortcutsManager.logsProvider.logAppShortcutSuccessfullyAdded(shortcutId)
            }
        }
    }
}
