package com.yandex.browser.pilot.impl

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/**
 * What the pilot service needs to post its foreground notification: the context its texts come
 * from, the notification manager (taken on first use) and the context the default icon is
 * resolved against.
 */
internal class PilotNotifications(
    val context: Context,
    val notificationManager: Lazy<NotificationManagerCompat>,
    val iconContext: Context,
)
