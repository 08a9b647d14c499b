/*
 * Declares how notification actions obtain a PendingIntent; an implementation may return null for
 * a reason.
 */
package com.yandex.auth.authenticator.library.notifications

import android.app.PendingIntent
import android.net.Uri

interface IntentBuilder {

    fun buildIntent(reason: Reason): PendingIntent?

    sealed interface Reason {
        class PicturesNotificationAction(val data: Uri) : Reason
    }
}
