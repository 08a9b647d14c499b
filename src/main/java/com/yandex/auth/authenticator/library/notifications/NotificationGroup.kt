/*
 * Sealed set of notification channel groups, each with a fixed id; QuickLogin is the only group.
 */
package com.yandex.auth.authenticator.library.notifications

sealed class NotificationGroup(val id: NotificationGroupId) {

    object QuickLogin : NotificationGroup(
        id = NotificationGroupId("com.yandex.auth.authenticator.notification_groups.quick_login")
    )

}
