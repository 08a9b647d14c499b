/*
 * Turns nullable notifications into snackbar data for the manage-accounts screen. Null and stale
 * values are dropped. Each known notification kind maps to a message from the view model's
 * resources plus an icon, and unmatched kinds emit nothing. SpecialMapNotNullFlow installs this
 * collector, so only non-null SnackbarData reaches its downstream collector.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens

import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.ui.components.controls.Icon
import com.yandex.auth.authenticator.library.ui.components.controls.SnackbarData
import com.yandex.auth.authenticator.library.ui.components.controls.SnackbarData.SnackbarIcon
import com.yandex.auth.authenticator.notifications.Notification

import kotlinx.coroutines.flow.FlowCollector

/**
 * Holds the view model only to read its resources when building messages; T is nullable so null
 * upstream values can arrive here and be filtered.
 */
class SpecialMapNotNullCollector<T : Notification?>(
    private val collector: FlowCollector<SnackbarData>,
    private val viewModel: ManageAccountsScreenViewModel,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Missing or stale notifications produce no snackbar.
        if (value == null || value.isStale()) return
        // Every mapped kind except ActionFailed uses the check icon, and any notification type not
        // listed falls to else and yields null.
        val snackbar = when (value) {
            is Notification.PinSaved -> {
                // The PinSaved and PinDeleted snackbars differ only in their message resource.
                SnackbarData(
                    viewModel.resources.getString(R.string.yandex_key_pin_saved_notification),
                    SnackbarIcon.Icon(
                        Icon.Local(R.drawable.yandex_key_check_icon)
                    )
                )
            }

            is Notification.PinDeleted -> {
                SnackbarData(
                    viewModel.resources.getString(R.string.yandex_key_pin_deleted_notification),
                    SnackbarIcon.Icon(
                        Icon.Local(R.drawable.yandex_key_check_icon)
                    )
                )
            }

            is Notification.AccountBoundToPassport -> {
                // value.login fills the format argument of the resource string, so the bound
                // account's login appears in the message.
                SnackbarData(
                    viewModel.resources.getString(
                        R.string.yandex_key_account_bound_to_passport_notification,
                        value.login
                    ),
                    SnackbarIcon.Icon(
                        Icon.Local(R.drawable.yandex_key_check_icon)
                    )
                )
            }

            is Notification.UserInfoCopied -> {
                SnackbarData(
                    viewModel.resources.getString(R.string.yandex_key_support_info_copied_notification),
                    SnackbarIcon.Icon(
                        Icon.Local(R.drawable.yandex_key_check_icon)
                    )
                )
            }

            is Notification.PassportAccountAdded -> {
                SnackbarData(
                    viewModel.resources.getString(R.string.yandex_key_account_added_notification),
                    SnackbarIcon.Icon(
                        Icon.Local(R.drawable.yandex_key_check_icon)
                    )
                )
            }

            is Notification.AccountDeleted -> {
                SnackbarData(
                    viewModel.resources.getString(R.string.yandex_key_account_deleted_notification),
                    SnackbarIcon.Icon(
                        Icon.Local(R.drawable.yandex_key_check_icon)
                    )
                )
            }

            is Notification.AccountUpdated -> {
                SnackbarData(
                    viewModel.resources.getString(R.string.yandex_key_account_updated_notification),
                    SnackbarIcon.Icon(
                        Icon.Local(R.drawable.yandex_key_check_icon)
                    )
                )
            }

            is Notification.ActionFailed -> {
                // A non-null message from the notification is shown as given; only a null message
                // falls back to the generic failure string. This branch alone uses the failure
                // icon instead of the check icon.
                SnackbarData(
                    value.message
                        ?: viewModel.resources.getString(R.string.yandex_key_action_failed_notification),
                    SnackbarIcon.Icon(
                        Icon.Local(R.drawable.yandex_key_action_failed_icon)
                    )
                )
            }
            else -> null
        }
        // The else case produces null and is not emitted, so the downstream collector sees one
        // snackbar per mapped notification and never null.
        if (snackbar != null) {
            collector.emit(snackbar)
        }
    }
}
