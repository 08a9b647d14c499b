/*
 * Wraps NotificationManagerCompat so that each operation reports success as a Boolean instead of
 * throwing. Support means notifications are enabled and, on API 33 and above, POST_NOTIFICATIONS
 * is granted. present, registerChannel and registerGroup all check isSupported first and return
 * false without calling the manager when it fails. cancel does not check support.
 */
package com.yandex.auth.authenticator.library.notifications

import android.Manifest
import android.annotation.SuppressLint
import android.app.NotificationChannelGroup
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationChannelGroupCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.yandex.auth.authenticator.library.di.ApplicationContext
import com.yandex.auth.authenticator.library.di.KeyScoped

@KeyScoped
class NotificationsPresenter(
    @ApplicationContext
    private val context: Context,
    private val notificationsManager: NotificationManagerCompat,
) {
    fun isSupported(): Boolean =
        notificationsManager.areNotificationsEnabled() && isPostNotificationsPermissionGranted()

    /**
     * The missing-permission lint is suppressed because isSupported is checked earlier in the same
     * expression. runCatching turns any exception thrown by notify into false.
     */
    @SuppressLint("MissingPermission")
    fun present(id: NotificationId, notification: android.app.Notification): Boolean =
        isSupported() && runCatching {
            notificationsManager.notify(id.value, notification)
        }.isSuccess

    /**
     * There is no support check here, so cancelling is attempted even when notifications are
     * disabled.
     */
    fun cancel(id: NotificationId): Boolean =
        runCatching {
            notificationsManager.cancel(id.value)
        }.isSuccess

    fun registerChannel(channel: NotificationChannelCompat): Boolean =
        isSupported() && register(channel)

    fun registerGroup(group: NotificationChannelGroupCompat): Boolean =
        isSupported() && register(group)

    /**
     * Below TIRAMISU the runtime permission does not exist, so it counts as granted.
     */
    private fun isPostNotificationsPermissionGranted(): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        } else true

    /**
     * NotificationManagerCompat does nothing when creating channels on versions before channels
     * existed, so this path is not version-gated here.
     */
    @SuppressLint("NewApi")
    private fun register(channel: NotificationChannelCompat): Boolean =
        runCatching {
            notificationsManager.createNotificationChannel(channel)
        }.isSuccess

    /**
     * Copies the id, name and description of the compat group into a platform
     * NotificationChannelGroup. Any throwable along the way becomes false.
     */
    @SuppressLint("NewApi")
    private fun register(group: NotificationChannelGroupCompat): Boolean =
        runCatching {
            notificationsManager.createNotificationChannelGroup(
                NotificationChannelGroup(group.id, group.name).apply {
                    description = group.description
                }
            )
        }.isSuccess
}
