/*
 * Turns the notification stream into snackbar content for the settings screen, resolving texts
 * through the view model's resources. Each notification is matched by type to a message and an
 * icon, and most texts come from string resources, but a failed action may carry its own message.
 * Notifications that are null, stale or of an unlisted type produce no output. Backup results that
 * were not raised from settings produce no output either.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens

import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.ui.components.controls.Icon
import com.yandex.auth.authenticator.library.ui.components.controls.SnackbarData
import com.yandex.auth.authenticator.notifications.Notification
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SnackbarFlow(
    private val source: Flow<Notification?>,
    private val model: SettingsScreenViewModel,
) : Flow<SnackbarData?> {
    override suspend fun collect(collector: FlowCollector<SnackbarData?>) {
        source.collect { item ->
            val message = when {
                // Null and stale notifications map to null, and the step at the end drops null, so
                // nothing is emitted for them.
                item == null || item.isStale() -> {
                    null
                }
                item is Notification.ActionFailed -> {
                    // The notification's own message wins, and the generic action-failed string is
                    // loaded only when that message is null.
                    val actionFailedMessage = item.message ?: run {
                        model.resources.getString(R.string.yandex_key_action_failed_notification)
                    }
                    SnackbarData(
                        message = actionFailedMessage,
                        icon = SnackbarData.SnackbarIcon.Icon(
                            icon = Icon.Local(R.drawable.yandex_key_action_failed_icon)
                        ),
                    )
                }
                item is Notification.BackupCreated -> {
                    // Backup results show a snackbar only when raised from settings. From
                    // elsewhere they map to null and are skipped.
                    if (item.fromSettings) {
                        SnackbarData(
                            model.resources.getString(
                            R.string.yandex_key_backup_creation_succeeded_notification
                        ), SnackbarData.SnackbarIcon.Icon(
                            icon = Icon.Local(R.drawable.yandex_key_check_icon)
                        ))
                    } else null
                }
                item is Notification.BackupRestored -> {
                    if (item.fromSettings) {
                        SnackbarData(
                            model.resources.getString(
                                R.string.yandex_key_backup_restoration_succeeded_notification
                            ), SnackbarData.SnackbarIcon.Icon(
                            icon = Icon.Local(R.drawable.yandex_key_check_icon)
                            ))
                    } else null
                }
                // A missing backup uses the failure icon, unlike the check icon of the two success
                // cases above.
                item is Notification.NoBackupToRestore -> {
                    if (item.fromSettings) {
                        SnackbarData(
                            model.resources.getString(
                                R.string.yandex_key_backup_restoration_no_backup
                            ), SnackbarData.SnackbarIcon.Icon(
                            icon = Icon.Local(R.drawable.yandex_key_action_failed_icon)
                            ))
                    } else null
                }
                item is Notification.UuidCopied -> {
                    SnackbarData(model.resources.getString(
                        R.string.yandex_key_uuid_copied_message
                    ), SnackbarData.SnackbarIcon.Icon(
                        icon = Icon.Local(R.drawable.yandex_key_check_icon)
                    ))
                }
                item is Notification.SecurityChanged -> {
                    // The view model picks the string resource from the notification's type, so
                    // the text depends on that type.
                    SnackbarData(model.resources.getString(
                        model.getResource(item.notificationType)
                    ), SnackbarData.SnackbarIcon.Icon(
                        icon = Icon.Local(R.drawable.yandex_key_check_icon)
                    ))
                } else -> {null}
            }
            // Only non-null data is emitted, so despite its nullable element type this flow never
            // emits null.
            message?.let {
                collector.emit(
                    it
                )
            }
        }
    }
}
