/*
 * Turns a NotificationChannel into a NotificationChannelCompat definition for registration with
 * the system. The definition has a localized name, maximum importance, a badge and the default
 * notification sound.
 */
package com.yandex.auth.authenticator.library.notifications

import android.content.Context
import android.media.AudioAttributes
import android.media.RingtoneManager
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.di.ApplicationContext
import com.yandex.auth.authenticator.library.di.KeyScoped

@KeyScoped
class NotificationChannelBuilder(
    @ApplicationContext private val context: Context,
) {

    /**
     * The return type allows null, but the single Pictures branch always produces a channel.
     * Adding a NotificationChannel subtype requires a branch here for the when to compile.
     */
    operator fun invoke(channel: NotificationChannel): NotificationChannelCompat? =
        when (channel) {
            is NotificationChannel.Pictures -> getChannel(channel)
        }

    private fun getChannel(channel: NotificationChannel.Pictures): NotificationChannelCompat {
        return NotificationChannelCompat.Builder(channel.id.toString(), NotificationManagerCompat.IMPORTANCE_MAX)
            .setName(context.getString(R.string.yandex_key_notification_channel_pictures_name))
            .setShowBadge(true)
            .setGroup(channel.group.toString())
            .withDefaultSound()
            .build()
    }

    /**
     * Uses the system default notification ringtone with sonification content type and
     * notification usage. It returns the same builder so the call chains like the library setters.
     */
    private fun NotificationChannelCompat.Builder.withDefaultSound(): NotificationChannelCompat.Builder {
        setSound(
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),
            AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build()
        )
        return this
    }

}
