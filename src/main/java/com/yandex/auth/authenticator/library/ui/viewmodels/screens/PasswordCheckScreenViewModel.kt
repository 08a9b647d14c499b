/*
 * Runs a password screen for restoring a backup. onNext looks up the last backup's info and shows
 * a confirmation alert. Confirming the alert downloads the backup with the typed password and
 * passes the outcome to the BackupCoordinator. UI state is exposed as read-only StateFlows over
 * private mutable ones. The two coroutine jobs are kept in fields so that onBack, or a repeated
 * tap, can cancel them. Failed-restoration notifications are turned into a snackbar signal.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens

import android.content.res.Resources
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.yandex.auth.authenticator.backup.BackupBuilderStoreResult
import com.yandex.auth.authenticator.backup.BackupManager
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.backup.BackupCoordinator
import com.yandex.auth.authenticator.library.ui.components.controls.Icon
import com.yandex.auth.authenticator.library.ui.components.controls.SnackbarData
import com.yandex.auth.authenticator.library.ui.utils.BackupRestorationAlert
import com.yandex.auth.authenticator.library.ui.utils.BackupUiItem
import com.yandex.auth.authenticator.library.ui.utils.collectOn
import com.yandex.auth.authenticator.metrics.IMetricaReporter
import com.yandex.auth.authenticator.metrics.MetricaEvents
import com.yandex.auth.authenticator.network.NetworkService
import com.yandex.auth.authenticator.notifications.Notification
import com.yandex.auth.authenticator.notifications.NotificationsManager
import com.yandex.auth.authenticator.store.main.MainStore
import io.ktor.http.decodeURLQueryComponent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * savedStateHandle and notificationsManager are used only while the object is being built, so they
 * are not kept as properties.
 */
class PasswordCheckScreenViewModel(
    private val store: MainStore,
    private val backupManager: BackupManager,
    notificationsManager: NotificationsManager,
    private val resources: Resources,
    private val reporter: IMetricaReporter,
    savedStateHandle: SavedStateHandle,
    private val coordinator: BackupCoordinator
) : ViewModel() {

    /**
     * Being a fun interface, a lambda can serve as the factory that takes the screen's saved state
     * and coordinator.
     */
    fun interface Factory {

        fun create(
            savedStateHandle: SavedStateHandle,
            coordinator: BackupCoordinator
        ): PasswordCheckScreenViewModel
    }

    // The navigation argument arrives URL-encoded
    private val fromSettings =
        (savedStateHandle.get<String>("fromSettings"))
            ?.decodeURLQueryComponent()
            ?.toBoolean()
            ?: false

    /**
     * Holds the download started after the user confirms. It is set back to null when the download
     * ends normally or is cancelled through cancelBackupDownloadJob.
     */
    private var backupDownloadJob: Job? = null

    /**
     * Holds the backup-info lookup. onNext cancels any earlier one first, so at most one lookup is
     * tracked.
     */
    private var lastBackupInfoJob: Job? = null

    /**
     * Null means no dialog is shown. It is set when a backup is found or turns out to be empty,
     * and onAlertCompletion clears it.
     */
    private val mutableAlertDialog = MutableStateFlow<BackupRestorationAlert?>(null)

    val alertDialog = mutableAlertDialog.asStateFlow()

    private val mutablePassword = MutableStateFlow("")

    val password = mutablePassword.asStateFlow()

    /**
     * Holds a string resource id to show, or null for no error. Each keystroke and each onNext
     * clears it.
     */
    private val mutableError = MutableStateFlow<Int?>(null)

    val error = mutableError.asStateFlow()

    /**
     * Turns true in onNext. It turns false when no backup is found, when the user declines, when a
     * download finishes normally, or on back. It stays true while the confirmation alert is open.
     */
    private val mutableBackupInProgress = MutableStateFlow(false)

    val backupInProgress: StateFlow<Boolean> = mutableBackupInProgress.asStateFlow()

    /**
     * Holds a pending failed-restoration notification until onSnackBarShown clears it.
     */
    private val mutableNotification = MutableStateFlow<Notification.BackupRestorationFailed?>(null)

    init {
        val exceptions = listOf(Notification.BackupRestorationFailed::class)

        // The cast assumes the flow emits only BackupRestorationFailed items. Any other type would
        // throw ClassCastException inside the collector.
        notificationsManager.listenToNotificationsOf(exceptions, true).collectOn(viewModelScope) { mutableNotification.value = it as Notification.BackupRestorationFailed }
    }

    /**
     * Each notification maps to the same fixed text and icon, and its own contents are ignored.
     * Null tells the UI there is no snackbar to show.
     */
    val snackbarSignal: Flow<SnackbarData?> = mutableNotification.map { notification ->
        if (notification != null) {
            SnackbarData(
                resources.getString(R.string.yandex_key_action_failed_notification),
                SnackbarData.SnackbarIcon.Icon(Icon.Local(R.drawable.yandex_key_action_failed_icon))
            )
        } else {
            null
        }
    }

    /**
     * Clearing the error on every edit removes a stale message, such as a wrong-password error,
     * once the user starts retyping.
     */
    fun onPasswordChange(value: String) {
        mutableError.value = null
        mutablePassword.value = value
    }

    /**
     * Both jobs are cancelled before navigating back. If a download is active, cancelling it makes
     * its completion handler call backupRestorationCancelled.
     */
    fun onBack() {
        mutableBackupInProgress.value = false
        cancelLastBackupInfoJob()
        cancelBackupDownloadJob()
        coordinator.back()
    }

    fun onKeyboardDone(keyboardController: SoftwareKeyboardController?, focusManager: FocusManager) {
        // With no keyboard controller, focus is also left as it is.
        keyboardController ?: return
        focusManager.clearFocus()
        keyboardController.hide()
    }

    fun onNext() {
        reporter.log(MetricaEvents.ButtonTapped(MetricaEvents.ButtonTapped.ButtonType.NEXT))
        cancelLastBackupInfoJob()
        mutableError.value = null
        mutableBackupInProgress.value = true
        // Example: the lookup finds nothing, or throws anything other than the two handled
        // exceptions, so backupInfo is null and the coordinator goes to noBackupToRestore. The
        // CancellationException catch must come before the Throwable one; otherwise a cancel would
        // be treated as "no backup" and navigate away.
        lastBackupInfoJob = viewModelScope.launch {
            val backupInfo = try {
                backupManager.getLastBackupInfo()
            } catch (e: CancellationException) {
                mutableBackupInProgress.value = false
                throw e
            } catch (e: NetworkService.NoConnectionException) {
                mutableError.value = R.string.yandex_key_no_internet_error
                mutableBackupInProgress.value = false
                lastBackupInfoJob = null
                return@launch
            } catch (e: Throwable) {
                null
            }

            reporter.log(MetricaEvents.BackupRestorationBackupAvailable(backupInfo != null))

            when {
                backupInfo != null -> {
                    // The progress flag is left on here, because the flow continues when the user
                    // answers the alert.
                    val hasAccounts = store.state.accounts.isNotEmpty()
                    mutableAlertDialog.value = BackupRestorationAlert.GotBackupData(
                        BackupUiItem.from(backupInfo, hasAccounts)
                    )
                }

                else -> {
                    mutableBackupInProgress.value = false
                    coordinator.noBackupToRestore(fromSettings)
                }
            }
            lastBackupInfoJob = null
        }
    }

    fun onAlertCompletion(alert: BackupRestorationAlert, confirmed: Boolean) {
        // The dialog is cleared before the answer is handled, so it cannot be answered twice.
        mutableAlertDialog.value = null
        when (alert) {
            is BackupRestorationAlert.GotBackupData -> processBackupRestorationConfirmation(confirmed)
            BackupRestorationAlert.NoBackupToRestore -> processNoBackupToRestoreAlert()
        }
    }

    fun onSnackBarShown() {
        mutableNotification.value = null
    }

    private fun cancelBackupDownloadJob() {
        backupDownloadJob?.cancel()
        backupDownloadJob = null
    }

    private fun cancelLastBackupInfoJob() {
        lastBackupInfoJob?.cancel()
        lastBackupInfoJob = null
    }

    private fun processBackupRestorationConfirmation(confirmed: Boolean) {
        cancelBackupDownloadJob()
        reporter.log(MetricaEvents.BackupRestorationReplacementPicked(confirmed))
        // If the user declines, nothing is downloaded and the screen goes back to its idle state.
        if (!confirmed) {
            mutableBackupInProgress.value = false
            return
        }

        backupDownloadJob = viewModelScope.launch {
            // The coordinator is told that restoration started before the download. Every ending
            // path, including cancellation, then reports a result or a cancellation.
            coordinator.startBackupRestoration()
            try {
                // The password is read once, when the download begins, so edits made during the
                // download have no effect on it.
                when (val result = backupManager.downloadBackup(password.value)) {
                    is BackupBuilderStoreResult.Success -> {
                        // Example: a backup with 3 correct and 0 incorrect accounts reports
                        // success with a count of 3. If 2 are correct and 1 fails, both lists go
                        // to backupRestorationFailed.
                        if (result.incorrectAccounts.isEmpty()) {
                            reporter.log(MetricaEvents.BackupRestorationResult(emptyList()))
                            coordinator.backupRestorationSucceeded(
                                result.correctAccounts.size,
                                fromSettings
                            )
                        } else {
                            reporter.log(MetricaEvents.BackupRestorationResult(result.incorrectAccounts))
                            coordinator.backupRestorationFailed(
                                fromSettings = fromSettings,
                                successAccounts = result.correctAccounts,
                                failedAccounts = result.incorrectAccounts
                            )
                        }
                    }

                    is BackupBuilderStoreResult.Error -> {
                        reporter.log(MetricaEvents.BackupRestorationFailedResult(result.reason))
                        coordinator.backupRestorationFailed(fromSettings, result)
                    }

                    // Only the message is shown here; the coordinator is not notified.
                    BackupBuilderStoreResult.TooManyAttempts -> {
                        mutableError.value = R.string.yandex_key_backup_password_too_many_attempts
                    }

                    BackupBuilderStoreResult.WrongPassword -> {
                        mutableError.value = R.string.yandex_key_incorrect_password
                        coordinator.onWrongPassword()
                    }

                    BackupBuilderStoreResult.EmptyBackup -> {
                        reporter.log(MetricaEvents.BackupRestorationFailedResult("Empty backup"))
                        // Showing this alert leads, through onAlertCompletion, to
                        // processNoBackupToRestoreAlert.
                        mutableAlertDialog.value = BackupRestorationAlert.NoBackupToRestore
                    }

                    else -> {
                        // ignore, not applicable in context
                    }
                }
            } catch (e: NetworkService.NoConnectionException) {
                mutableError.value = R.string.yandex_key_no_internet_error
                coordinator.backupRestorationCancelled()
            }
            // These resets run only when the coroutine finishes normally or through the
            // NoConnection catch. On cancellation they are skipped, and onBack clears the progress
            // flag itself.
            backupDownloadJob = null
            mutableBackupInProgress.value = false
        }.apply {
            invokeOnCompletion {
                // This fires when the job is cancelled, for example by onBack or when
                // viewModelScope is cleared. A normal finish passes a null cause, so nothing is
                // called.
                if (it is CancellationException) {
                    coordinator.backupRestorationCancelled()
                }
            }
        }
    }

    private fun processNoBackupToRestoreAlert() = coordinator.noBackupToRestore(fromSettings)
}
