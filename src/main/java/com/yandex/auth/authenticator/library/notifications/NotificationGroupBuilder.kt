/*
 * Turns a NotificationGroup into a NotificationChannelGroupCompat with a localized name, for
 * registration with the system next to the notification channels.
 */
package com.yandex.auth.authenticator.library.notifications

import android.content.Context
import androidx.core.app.NotificationChannelGroupCompat
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.di.ApplicationContext
import com.yandex.auth.authenticator.library.di.KeyScoped

@KeyScoped
class NotificationGroupBuilder(
    @ApplicationContext private val context: Context,
) {

    /**
     * Only the QuickLogin branch exists, so the result is never actually null. Adding a group
     * subtype requires a branch here for the when to compile.
     */
    operator fun invoke(group: NotificationGroup): NotificationChannelGroupCompat? =
        when (group) {
            is NotificationGroup.QuickLogin -> getGroup(group)
        }

    private fun getGroup(group: NotificationGroup.QuickLogin): NotificationChannelGroupCompat {
        return NotificationChannelGroupCompat.Builder(group.toString())
            .setName(context.getString(R.string.yandex_key_notification_group_quick_login))
            .build()
    }

}
