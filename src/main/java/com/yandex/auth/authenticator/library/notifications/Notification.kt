/*
 * Models notifications, each typed by the channel it is posted on. An authorization notification
 * carries the account, the request and the pre-rendered picture bitmaps, and takes its id from the
 * uid.
 */
package com.yandex.auth.authenticator.library.notifications

import android.graphics.Bitmap
import com.yandex.auth.authenticator.models.AuthorizationRequest
import com.yandex.auth.authenticator.models.Id
import com.yandex.auth.authenticator.models.Login
import com.yandex.auth.authenticator.models.Uid

sealed class Notification<out T : NotificationChannel>(val channel: T) {
    abstract val id: NotificationId

    class Authorization(
        val uid: Uid,
        val accountId: Id,
        val login: Login,
        val isPassportOnly: Boolean,
        val request: AuthorizationRequest,
        val picturesBitmap: List<Bitmap>
    ) : Notification<NotificationChannel.Pictures>(NotificationChannel.Pictures) {
        override val id: NotificationId = uid.toNotificationId()
    }
}

/**
 * The remainder modulo Int.MAX_VALUE fits in an Int, so a uid of 2147483650 gives id 3; distinct
 * uids can share an id.
 */
fun Uid.toNotificationId(): NotificationId = NotificationId((asNumber % Int.MAX_VALUE).toInt())
