/*
 * Turns backup creation and restoration outcomes into user-facing effects: haptic feedback, a
 * published notification, a saved restoration status and navigation. Most terminal outcomes return
 * to Settings when the flow started there and otherwise pop to the root screen.
 * backupRestorationInProgress is set by startBackupRestoration() and cleared by back, cancel,
 * wrong password, cancellation and most restoration outcomes. BackupPrompt reads it to avoid
 * prompting while accounts are being restored.
 */
package com.yandex.auth.authenticator.library.backup

import com.yandex.auth.authenticator.backup.BackupBuilderStoreResult
import com.yandex.auth.authenticator.library.di.KeyScoped
import com.yandex.auth.authenticator.library.ui.utils.HapticFeedback
import com.yandex.auth.authenticator.metrics.app_status.AppStatusReport
import com.yandex.auth.authenticator.models.Account
import com.yandex.auth.authenticator.models.BotchedAccountWithUrl
import com.yandex.auth.authenticator.navigation.Navigator
import com.yandex.auth.authenticator.navigation.Screen
import com.yandex.auth.authenticator.notifications.Notification
import com.yandex.auth.authenticator.notifications.NotificationsManager
import com.yandex.auth.authenticator.settings.Settings

@KeyScoped
class BackupCoordinator(
    private val navigator: Navigator,
    private val notificationsManager: NotificationsManager,
    private val hapticFeedback: HapticFeedback,
    private val settings: Settings
) {
    /**
     * Readable by anyone but written only here; only startBackupRestoration() sets it true.
     */
    var backupRestorationInProgress = false
        private set

    private fun cleanRestorationProgressIndication() {
        backupRestorationInProgress = false
    }

    fun back() {
        cleanRestorationProgressIndication()
        navigator.goBack()
    }

    /**
     * No navigation happens, so the user stays on the current screen after a failed creation.
     */
    fun backupCreationFailed() {
        hapticFeedback.notificationFeedback()
        notificationsManager.publish(Notification.BackupCreationFailed())
    }

    fun backupCreationSucceeded(fromSettings: Boolean) {
        hapticFeedback.notificationFeedback()
        notificationsManager.publish(Notification.BackupCreated(fromSettings))

        if (fromSettings) {
            navigator.navigateTo(Screen.Settings, true)
        } else {
            navigator.popToRoot()
        }
    }

    fun backupRestorationCancelled() {
        cleanRestorationProgressIndication()
    }

    fun backupRestorationFailed(
        fromSettings: Boolean,
        error: BackupBuilderStoreResult.Error? = null,
        successAccounts: List<Account> = emptyList(),
        failedAccounts: List<BotchedAccountWithUrl> = emptyList()
    ) {
        hapticFeedback.notificationFeedback()

        // The status is saved only when there is something to report. A call using just the
        // defaults leaves the previously saved status unchanged.
        if (error != null || successAccounts.isNotEmpty() || failedAccounts.isNotEmpty()) {
            settings.lastBackupRestorationStatus = (
                AppStatusReport.BackupRestorationDetails(
                    successAccounts.size,
                    failedAccounts.map { it.getErrorReport() },
                    error?.reason
                )
            )
        }

        // With no failed accounts, restoration ends here. With some failed, the flag stays set and
        // the failed accounts are shown instead. For example, 3 restored and 1 failed saves a
        // count of 3 with one error report, keeps the flag true and opens BackupFailedScreen, so a
        // later back() or cancel() must clear it.
        if (failedAccounts.isEmpty()) {
            cleanRestorationProgressIndication()

            notificationsManager.publish(Notification.BackupRestorationFailed())

            if (fromSettings) {
                navigator.navigateTo(Screen.Settings, true)
            } else {
                navigator.popToRoot()
            }
        } else {
            navigator.navigateTo(
                Screen.BackupFailedScreen.create(failedAccounts, fromSettings)
            )
        }
    }

    fun backupRestorationSucceeded(correctAccountsNumber: Int, fromSettings: Boolean) {
        cleanRestorationProgressIndication()

        hapticFeedback.notificationFeedback()
        notificationsManager.publish(Notification.BackupRestored(fromSettings))

        // Always overwrites any earlier status, recording only the restored count.
        settings.lastBackupRestorationStatus = (
            AppStatusReport.BackupRestorationDetails(correctAccountsNumber)
        )

        if (fromSettings) {
            navigator.navigateTo(Screen.Settings, true)
        } else {
            navigator.popToRoot()
        }
    }

    /**
     * Unlike the outcome handlers, this goes to Settings regardless of where the flow started.
     */
    fun cancel() {
        cleanRestorationProgressIndication()
        navigator.navigateTo(Screen.Settings, true)
    }

    fun noBackupToRestore(fromSettings: Boolean) {
        cleanRestorationProgressIndication()

        hapticFeedback.notificationFeedback()
        notificationsManager.publish(Notification.NoBackupToRestore(fromSettings))

        if (fromSettings) {
            navigator.navigateTo(Screen.Settings, true)
        } else {
            navigator.popToRoot()
        }
    }

    /**
     * Only clears the flag; no feedback, notification or navigation follows.
     */
    fun onWrongPassword() {
        cleanRestorationProgressIndication()
    }

    /**
     * creation picks the password-creation screen, otherwise the password-check screen;
     * fromSettings is carried along so the final outcome can route back correctly.
     */
    fun phoneNumberConfirmed(creation: Boolean, fromSettings: Boolean) {
        navigator.navigateTo(
            if (creation) {
                Screen.PasswordCreation(fromSettings)
            } else {
                Screen.PasswordCheck(fromSettings)
            }
        )
    }

    fun phoneNumberEntered(phoneNumber: String, creation: Boolean, fromSettings: Boolean) {
        navigator.navigateTo(
            Screen.CheckCode(phoneNumber, creation, fromSettings)
        )
    }

    /**
     * Calling this before restored accounts arrive is what stops BackupPrompt from treating them
     * as newly added.
     */
    fun startBackupRestoration() {
        backupRestorationInProgress = true
    }
}
