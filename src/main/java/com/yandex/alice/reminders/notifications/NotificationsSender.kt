package com.yandex.alice.reminders.notifications

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import com.yandex.alice.reminders.data.Reminder

/**
 * Shows a reminder whose time has come: its text, opening its action link on a tap. The channel
 * and the icon are the builder's (their values are in no file of the reminders' code).
 */
class NotificationsSender(
    private val context: Context,
    private val channelId: String,
    private val smallIcon: Int,
) {

    fun send(reminder: Reminder) {
        val contentIntent = PendingIntent.getActivity(
            context,
            reminder.id,
            Intent(Intent.ACTION_VIEW, Uri.parse(reminder.actionLink)),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(smallIcon)
            .setContentText(reminder.text)
            .setWhen(reminder.time)
            .setShowWhen(true)
            .setContentIntent(contentIntent)
            .setAutoCancel(true)
            .build()
        context.getSystemService(NotificationManager::class.java).notify(reminder.guid, reminder.id, notification)
    }
}
