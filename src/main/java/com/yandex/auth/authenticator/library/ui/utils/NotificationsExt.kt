/*
 * Maps a notification to the snackbar content shown for it, or to null when nothing should be
 * shown. Stale notifications and any subtype not matched below give null, and each matched subtype
 * gets a fixed string and a local drawable icon.
 */
package com.yandex.auth.authenticator.library.ui.utils

import android.content.res.Resources
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.ui.components.controls.Icon
import com.yandex.auth.authenticator.library.ui.components.controls.SnackbarData
import com.yandex.auth.authenticator.notifications.Notification

internal fun Notification.toSnackbarData(resources: Resources): SnackbarData? {
    // Checked before the type match, so even a matched subtype gives null once it is stale.
    if (isStale()) return null

    // ActionFailed uses its own message and falls back to the generic string only when that
    // message is null; UserInfoCopied, PinSaved and PinDeleted share the check icon.
    return when (this) {
        is Notification.ActionFailed -> SnackbarData(
            message = message ?: resources.getString(R.string.yandex_key_action_failed_notification),
            icon = SnackbarData.SnackbarIcon.Icon(Icon.Local(R.drawable.yandex_key_action_failed_icon)),
        )
        is Notification.CodeCopied -> SnackbarData(
            message = resources.getString(R.string.yandex_key_password_copied_notification),
            icon = SnackbarData.SnackbarIcon.Icon(Icon.Local(R.drawable.yandex_key_copy_icon))
        )
        is Notification.UserInfoCopied -> SnackbarData(
            message = resources.getString(R.string.yandex_key_support_info_copied_notification),
            icon = SnackbarData.SnackbarIcon.Icon(Icon.Local(R.drawable.yandex_key_check_icon))
        )
        is Notification.PinSaved -> SnackbarData(
            message = resources.getString(R.string.yandex_key_pin_saved_notification),
            icon = SnackbarData.SnackbarIcon.Icon(Icon.Local(R.drawable.yandex_key_check_icon))
        )
        is Notification.PinDeleted -> SnackbarData(
            message = resources.getString(R.string.yandex_key_pin_deleted_notification),
            icon = SnackbarData.SnackbarIcon.Icon(Icon.Local(R.drawable.yandex_key_check_icon))
        )

        else -> null
    }
}
