/*
 * Restores a local backup from a chosen file and reports the outcome through the view model's
 * metrics reporter and notification, resetting the loading flag to false on both paths.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens

import android.net.Uri
import com.yandex.auth.authenticator.library.ui.utils.readFile
import com.yandex.auth.authenticator.metrics.MetricaEvents
import com.yandex.auth.authenticator.notifications.Notification

class RestoreFromBackupFileTask(
    private val uri: Uri?,
    private val model: LandingScreenViewModel,
) {

    suspend fun restore() {
        runCatching {
            // A null uri throws here, so it takes the failure path and shows the
            // restoration-failed notification.
            checkNotNull(uri) { "Empty path" }
            val file = readFile(model.context, uri)
            // The coordinator is told that restoration started only after the file has been read,
            // so a read error never reaches it.
            model.coordinator.startBackupRestoration()
            model.backupManager.restoreLocalBackupFile(file)
            model.coordinator.backupRestorationCancelled()
        }.onSuccess {
            model.restoreLoading.value = false
            model.reporter.log(MetricaEvents.RestoreLocalBackupSuccess)
            model.mutableNotification.value = Notification.BackupRestored(false)
        }.onFailure {
            model.reporter.log(MetricaEvents.RestoreLocalBackupFailed(it))
            model.restoreLoading.value = false
            model.mutableNotification.value = Notification.BackupRestorationFailed()
        }
    }
}
