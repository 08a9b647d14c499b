/*
 * Runs one of two background tasks chosen by classId, with the matching task name passed to
 * NamedRunnable. Kind 0 reloads the widget's apps from the network when needed and, only if that
 * reports a load, refreshes the big widget with image loading forced and requests widget data
 * collection. Any other kind disables the battery broadcast receiver with DONT_KILL_APP, so the
 * running process keeps going.
 */
package ru.yandex.searchplugin

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager

import com.yandex.android.utils.NamedRunnable
import com.yandex.android.websearch.BatteryWatcher

import ru.rustore.sdk.pushclient.credentials.d
import ru.yandex.searchplugin.widgets.big.data.apps.AppsManager
import com.yandex.android.websearch.`BatteryWatcher$BatteryBroadcastReceiver`

class BigWidgetHelperRunnable(private val context: Context, private val classId : Int) : NamedRunnable(if (classId == 1) "SetBatteryWatcherEnabled" else
    "ReloadWidgetApps", 0) {

    override fun execute() {
        when (classId) {
            0 -> {
                val context = context
                // An InterruptedException while loading is caught, so neither the widget refresh
                // nor the collection request happens.
                try {
                    if (AppsManager.getInstance(context).loadAppsFromNetworkIfNeeded(context)) {
                        BigWidget.updateRemoteViews(context, true)
                        d.getInstance(context).requestWidgetDataCollection(false, true)
                    }
                } catch (ignore: InterruptedException) {
                }
            }

            else -> {
                context.packageManager.setComponentEnabledSetting(
                    ComponentName(context, `BatteryWatcher$BatteryBroadcastReceiver`::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
            }
        }
    }
}
