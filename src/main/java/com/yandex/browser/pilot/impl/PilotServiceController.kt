/*
 * Ties the pilot service to its native counterpart and manages its foreground notification.
 * Creating the controller launches onStartRunning in the service's lifecycle scope, so that work
 * ends with the service. onServiceCreated registers a PilotServiceCommandObserver on the
 * dispatcher, and that observer calls startForegroundCompat for Start commands.
 * startForegroundCompat makes sure the "pilot" channel exists, builds an ongoing low-priority
 * notification and promotes the service to a data-sync foreground service.
 */
package com.yandex.browser.pilot.impl

import android.app.ForegroundServiceStartNotAllowedException
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import android.provider.Settings
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleService
import com.yandex.browser.base.lifecycle.ServiceCreated
import com.yandex.browser.lib.LibBroStatics
import com.yandex.browser.reminders.sync.AliceRemindersAuthEventObservable
import com.yandex.browser.root.CommonInitPreferences
import com.yandex.yazeka.R
import kotlinx.coroutines.launch
import ru.yandex.searchplugin.morda.div.MissingCardReporter

internal class PilotServiceController(
    val pilotServiceCommandDispatcher: AliceRemindersAuthEventObservable,
    val pilotNotifications: PilotNotifications,
    val service: LifecycleService,
    val nativeService: PilotProxyNativeServiceImpl,
    serviceLifecycleCoroutineScope: LifecycleCoroutineScope,
    val pilotProxyRedirLogReporter: MissingCardReporter,
    commonInit: CommonInitPreferences,
) : ServiceCreated {

    init {
        // The launch happens during construction, so any code that builds this controller also
        // starts the native run, with this controller as its handle.
        serviceLifecycleCoroutineScope.launch {
            nativeService.onStartRunning(this@PilotServiceController)
        }
    }

    override fun onServiceCreated() {
        pilotServiceCommandDispatcher.addObserver(PilotServiceCommandObserver(this))
    }

    fun startForegroundCompat() {
        val pilotNotifications = this.pilotNotifications
        val context: Context = pilotNotifications.context
        val notificationManager = pilotNotifications.notificationManager
        // The channel is created only when it is missing. Android keeps a channel's sound, lights
        // and vibration as first created, so changing these settings later does not affect
        // existing installs.
        if (notificationManager.value.getNotificationChannelCompat("pilot") == null) {
            val uri = Settings.System.DEFAULT_NOTIFICATION_URI
            val attributes = Notification.AUDIO_ATTRIBUTES_DEFAULT
            val name = context.getString(R.string.pilot_agents_notification_channel_name)
            val description = context.getString(R.string.pilot_agents_notification_channel_description)
            // Low importance lets the notification show without making a sound, even though a
            // sound is set below.
            val channel = NotificationChannel("pilot", name, NotificationManager.IMPORTANCE_LOW)
            channel.description = description
            channel.group = null
            channel.setShowBadge(false)
            channel.setSound(uri, attributes)
            channel.enableLights(false)
            channel.lightColor = 0
            channel.vibrationPattern = null
            channel.enableVibration(false)
            notificationManager.value.createNotificationChannel(channel)
        }
        // A fixed id means each start replaces the same notification rather than posting another.
        val notificationId = 195743221
        val notification = NotificationCompat.Builder(context, "pilot")
            .setSmallIcon(LibBroStatics.getDefaultNotificationIcon(pilotNotifications.iconContext))
            .setContentTitle(context.getString(R.string.pilot_proxy_service_notification_title))
            .setContentText(context.getString(R.string.pilot_proxy_service_notification_text))
            .setOngoing(true)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setProgress(0, 0, true)
            .build()
        val service: Service = this.service
        // ForegroundServiceStartNotAllowedException exists only from API 31. On those versions a
        // refusal is logged and the service stays out of the foreground.
        if (Build.VERSION.SDK_INT >= 31) {
            // Starting a foreground service may be refused by the system on API 31+.
            try {
                service.startForeground(notificationId, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
            } catch (e: ForegroundServiceStartNotAllowedException) {
                Log.e(
                    "cr_ForegroundService",
                    "channelId=" + notification.channelId + " notificationId=" + notificationId,
                    e
                )
            }
            return
        }
        // Below API 31, any exception from this call reaches the caller. For example, a
        // SecurityException is caught by PilotServiceCommandObserver.
        service.startForeground(notificationId, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
    }
}
