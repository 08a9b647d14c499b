/*
 * Reads a chosen backup file and restores its content through the settings view model, wrapping
 * the restore step in coordinator calls. Afterwards it clears the loading flag, logs a metric and
 * posts a success or failure notification.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens

import android.net.Uri
import com.yandex.auth.authenticator.library.ui.utils.readFile
import com.yandex.auth.authenticator.metrics.MetricaEvents
import com.yandex.auth.authenticator.notifications.Notification

internal class RestoreFromBackupFileAction(
    private val uri: Uri?,
    private val model: SettingsScreenViewModel,
) {
    suspend operator fun invoke() {
        runCatching {
            // A null uri throws here, so it ends in the failure branch below like any read or
            // restore error.
            checkNotNull(uri) { "Empty path" }
            val content = readFile(model.context, uri)
            model.coordinator.startBackupRestoration()
            model.backupManager.restoreLocalBackupFile(content)
            model.coordinator.backupRestorationCancelled()
        }.onSuccess {
            model.mutableIsLoading.value = false
            model.reporter.log(MetricaEvents.RestoreLocalBackupSuccess)
            model.mutableNotification.value = Notification.BackupRestored(true)
        }.onFailure {
            model.mutableIsLoading.value = false
            model.reporter.log(MetricaEvents.RestoreLocalBackupFailed(it))
            model.mutableNotification.value = Notification.BackupRestorationFailed()
        }
    }
}
