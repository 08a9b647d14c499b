/*
 * Receives broadcasts, records a background launch under a fixed receiver label, and on a locale
 * change queues work for AppShortcutChangeTitleLanguageService through SafeJobIntentService.
 */
package ru.yandex.searchplugin.shortcuts.locale.change

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.core.app.SafeJobIntentService

import com.yandex.browser.ComponentsUsage
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent`
import kotlin.getApplicationComponent

class AppShortcutLocaleChangedReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        // Runs before the application component is fetched and cast below.
        ComponentsUsage.setComponentsUsed()
        (getApplicationComponent() as `Yatagan$YazekaAppMainApplicationComponent`).run {
            mApplicationStartComponent.cacheAppPerformanceStatsManagerImpl().trackBackgroundLaunchStatus(
                "BROADCAST_RECEIVER_AppShortcutLocaleChangedReceiver"
            )
        }
        // A null intent or any other action gets only the launch tracking, with no work queued.
        if (intent?.action == Intent.ACTION_LOCALE_CHANGED) {
            // Queues an empty Intent with a fixed job id, using the application context.
            SafeJobIntentService.enqueueWork(
                context.applicationContext,
                AppShortcutChangeTitleLanguageService::class.java,
                1820816169,
                Intent()
            )
        }
    }

}
