/*
 * Builds a plain Android notification for an authorization request that, when tapped, opens the
 * identity confirmation screen for the request's account. The screen route comes from
 * NavigationPathProvider and is parsed into a Uri. IntentBuilder wraps the Uri into a pending
 * intent, which is attached to a max-priority, auto-cancelling notification on the request's
 * channel. If any step fails, the result is null and no notification is built.
 */
package com.yandex.auth.authenticator.library.notifications

import android.content.Context
import android.net.Uri
import androidx.core.app.NotificationCompat
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.di.ApplicationContext
import com.yandex.auth.authenticator.library.di.KeyScoped
import com.yandex.auth.authenticator.library.navigation.NavigationPathProvider
import com.yandex.auth.authenticator.navigation.Screen

@KeyScoped
class NotificationBuilder(
    @ApplicationContext private val context: Context,
    private val intentBuilder: IntentBuilder,
    private val navigationPathProvider: NavigationPathProvider
) {

    /**
     * Compiles without an else branch because Authorization is the only subtype of the sealed
     * Notification; adding a subtype requires a branch here.
     */
    operator fun invoke(notification: Notification<*>): android.app.Notification? =
        when (notification) {
            is Notification.Authorization -> buildNotification(notification)
        }

    private fun buildNotification(notification: Notification.Authorization): android.app.Notification? {
        // Passport-only accounts go to PassportIdentityConfirmation; all other accounts go to
        // IdentityConfirmation as an existing, unrestricted account. Both routes are marked
        // fromPush and carry no picture data. Any exception while building or parsing the route
        // becomes null, and the method returns null.
        val uri = runCatching {
            if (notification.isPassportOnly) {
                Uri.parse(
                    navigationPathProvider.screenRoute(
                        Screen.PassportIdentityConfirmation(
                            id = notification.accountId,
                            fromPush = true,
                            notificationPictureData = null,
                        )
                    )
                )
            } else {
                Uri.parse(
                    navigationPathProvider.screenRoute(
                        Screen.IdentityConfirmation(
                            id = notification.accountId,
                            isNew = false,
                            restricted = false,
                            fromPush = true,
                            notificationPictureData = null,
                        )
                    )
                )
            }
        }.getOrNull() ?: return null
        // A null intent also aborts, so this notification is never built without a tap action.
        val intent = intentBuilder.buildIntent(IntentBuilder.Reason.PicturesNotificationAction(uri)) ?: return null
        // On Android 8 and later, a notification posted to a channel id that has not been
        // registered is not shown. The title is formatted with the account login.
        return NotificationCompat.Builder(context, notification.channel.id.toString())
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setSmallIcon(R.drawable.yandex_key_logo)
            .setContentTitle(
                context.getString(
                    R.string.yandex_key_notification_pictures_title,
                    notification.login
                )
            )
            .setContentText(context.getString(R.string.yandex_key_notification_pictures_text))
            .setContentIntent(intent)
            .setAutoCancel(true)
            .build()
    }

}
