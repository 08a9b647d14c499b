/*
 * Drives a screen where the user picks a backup password, confirms it and uploads a backup. The
 * password and confirmation fields, the error text, the replacement alert and the progress flag
 * are each held in a private MutableStateFlow and exposed read-only. onNext runs
 * backupManager.checkPassword, and on OK looks up the last backup: if there is none it uploads at
 * once, otherwise it shows an alert, and onBackupAlert(true) starts the upload. Upload results go
 * to the injected BackupCoordinator. Each background step is kept in a Job field, so a repeated
 * tap or onBack can cancel it.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens

import android.content.res.Resources
import android.os.Build
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.yandex.auth.authenticator.backup.BackupManager
import com.yandex.auth.authenticator.backup.IPasswordValidator
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.backup.BackupCoordinator
import com.yandex.auth.authenticator.library.ui.components.controls.Icon
import com.yandex.auth.authenticator.library.ui.components.controls.SnackbarData
import com.yandex.auth.authenticator.library.ui.utils.BackupUiItem
import com.yandex.auth.authenticator.library.ui.utils.collectOn
import com.yandex.auth.authenticator.metrics.IMetricaReporter
import com.yandex.auth.authenticator.metrics.MetricaEvents
import com.yandex.auth.authenticator.models.BackupInfo
import com.yandex.auth.authenticator.network.NetworkService
import com.yandex.auth.authenticator.notifications.Notification
import com.yandex.auth.authenticator.notifications.NotificationsManager
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.ktor.http.decodeURLQueryComponent
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class PasswordCreationScreenViewModel @AssistedInject constructor(
    private val backupManager: BackupManager,
    notificationsManager: NotificationsManager,
    private val resources: Resources,
    private val reporter: IMetricaReporter,
    @Assisted savedStateHandle: SavedStateHandle,
    @Assisted private val coordinator: BackupCoordinator,
) : ViewModel() {

    @AssistedFactory
    interface Factory {
        fun create(savedStateHandle: SavedStateHandle, coordinator: BackupCoordinator): PasswordCreationScreenViewModel
    }

    /**
     * Read from the navigation arguments, URL-decoded, then parsed with toBoolean, which is true
     * only for "true" in any letter case. A missing argument gives false. The value is passed to
     * backupCreationSucceeded.
     */
    private val fromSettings: Boolean =
        savedStateHandle.get<String>("fromSettings")?.decodeURLQueryComponent()?.toBoolean() ?: false

    private val mutablePassword = MutableStateFlow("")
    val password = mutablePassword.asStateFlow()

    private val mutablePasswordConfirmation = MutableStateFlow("")
    val passwordConfirmation = mutablePasswordConfirmation.asStateFlow()

    private val mutableError = MutableStateFlow<String?>(null)
    val error = mutableError.asStateFlow()

    private val mutableBackupAlert = MutableStateFlow<BackupUiItem?>(null)
    val backupAlert = mutableBackupAlert.asStateFlow()

    private val mutableBackupInProgress = MutableStateFlow(false)
    val backupInProgress = mutableBackupInProgress.asStateFlow()

    /**
     * Starts as true, so an untouched form with two empty fields is not reported as a mismatch;
     * onNext reads its current value.
     */
    val passwordsMatch = combine(password, passwordConfirmation) { p, pc -> p == pc }
        .stateIn(viewModelScope, SharingStarted.Lazily, true)

    /**
     * Only one password check and one upload are tracked at a time; starting either cancels the
     * earlier one, and onBack cancels both.
     */
    private var passwordCheckJob: Job? = null
    private var backupUploadJob: Job? = null

    private val mutableNotification = MutableStateFlow<Notification?>(null)
    /**
     * Any non-null notification maps to the same failure snackbar, whatever its content.
     * onSnackBarShown resets it to null.
     */
    val snackbarSignal = mutableNotification.map {
        if (it != null) SnackbarData(
            resources.getString(R.string.yandex_key_action_failed_notification),
            SnackbarData.SnackbarIcon.Icon(Icon.Local(R.drawable.yandex_key_action_failed_icon))
        )
        else null
    }

    init {
        // Only BackupCreationFailed notifications are collected, and the collection is tied to
        // viewModelScope.
        notificationsManager.listenToNotificationsOf(listOf(Notification.BackupCreationFailed::class), true).collectOn(viewModelScope) {
            mutableNotification.value = it
        }
    }

    /**
     * Returns Done for every field index it is given.
     */
    fun imeAction(value: Int) = ImeAction.Done

    private fun cancelPasswordCheckJob() {
        passwordCheckJob?.cancel()
        passwordCheckJob = null
    }

    private fun cancelBackupUploadJob() {
        backupUploadJob?.cancel()
        backupUploadJob = null
    }

    /**
     * Title-cases only the first character, and only if it is lowercase, using the root locale:
     * "samsung" becomes "Samsung", and an empty string stays empty.
     */
    private fun String.capitalize(locale: Locale = Locale.ROOT): String =
        replaceFirstChar { if (it.isLowerCase()) it.titlecase(locale) else it.toString() }

    private fun BackupInfo.getAsUiItem(): BackupUiItem = BackupUiItem.from(this, true)

    /**
     * The prefix test is case-sensitive. For example, manufacturer "Google" with model "Pixel 7"
     * gives "Google Pixel 7", while manufacturer "samsung" with model "samsung X1" gives "Samsung
     * X1" without repeating the name.
     */
    private fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        return if (model.startsWith(manufacturer)) model.capitalize()
        else manufacturer.capitalize() + " " + model
    }

    /**
     * The progress flag is set before launching, so the UI shows progress at once. It is cleared
     * before the result is logged and passed to the coordinator.
     */
    private fun uploadBackup(password: String) {
        cancelBackupUploadJob()
        mutableBackupInProgress.value = true
        backupUploadJob = viewModelScope.launch {
            try {
                val result = backupManager.uploadBackup(password, getDeviceName())
                mutableBackupInProgress.value = false
                reporter.log(MetricaEvents.BackupCreationResult(result))
                if (result) coordinator.backupCreationSucceeded(fromSettings)
                else coordinator.backupCreationFailed()
            } catch (e: NetworkService.NoConnectionException) {
                mutableBackupInProgress.value = false
                mutableError.value = resources.getString(R.string.yandex_key_no_internet_error)
            }
            backupUploadJob = null
        }
    }

    private fun getFieldsAreFilled() = password.value.isNotEmpty() && passwordConfirmation.value.isNotEmpty()

    /**
     * Clears the progress flag and cancels both jobs before navigating, so neither coroutine keeps
     * running after leaving the screen.
     */
    fun onBack() {
        mutableBackupInProgress.value = false
        cancelPasswordCheckJob()
        cancelBackupUploadJob()
        coordinator.back()
    }

    /**
     * Either answer dismisses the alert and clears the progress flag left on by the backup lookup
     * in onNext. On confirmation it uploads whatever password.value holds at that moment.
     */
    fun onBackupAlert(confirmed: Boolean) {
        mutableBackupInProgress.value = false
        mutableBackupAlert.value = null
        reporter.log(MetricaEvents.BackupCreationReplacementPicked(confirmed))
        if (confirmed) uploadBackup(password.value)
    }

    fun onKeyboardDone(keyboardController: SoftwareKeyboardController?, focusManager: FocusManager) {
        // Done clears focus and hides the keyboard only when both fields have text; otherwise it
        // does nothing.
        if (keyboardController != null && getFieldsAreFilled()) {
            focusManager.clearFocus()
            keyboardController.hide()
        }
    }
    
    // 0 is the password field, 1 is the confirmation field
    fun onKeyboardNext(focusManager: FocusManager, textField: Int) {
        // Moves focus down from the password field and up from the confirmation field. Any other
        // index is ignored.
        when (textField) {
            0 -> focusManager.moveFocus(FocusDirection.Down)
            1 -> focusManager.moveFocus(FocusDirection.Up)
        }
    }

    fun onNext() {
        // Nothing happens, not even metrics, unless both fields are non-empty and match.
        if (!passwordsMatch.value || password.value.isEmpty() || passwordConfirmation.value.isEmpty())
            return
        reporter.log(MetricaEvents.ButtonTapped(MetricaEvents.ButtonTapped.ButtonType.NEXT))
        cancelPasswordCheckJob()
        mutableError.value = null
        // The password is captured once, so edits made while the check runs do not change the
        // value that is validated or uploaded.
        passwordCheckJob = viewModelScope.launch {
            val p = password.value
            // Each rejected result sets its own error message and returns from the check label,
            // which skips both the upload and the alert. Execution still reaches the line that
            // clears passwordCheckJob.
            run check@{
                try {
                    val existingBackup = when (backupManager.checkPassword(p)) {
                        IPasswordValidator.Result.TOO_SHORT -> {
                            mutableError.value = resources.getString(R.string.yandex_key_password_too_short_error)
                            return@check
                        }
                        IPasswordValidator.Result.TOO_LONG -> {
                            mutableError.value = resources.getString(R.string.yandex_key_password_too_long_error)
                            return@check
                        }
                        IPasswordValidator.Result.WEAK -> {
                            mutableError.value = resources.getString(R.string.yandex_key_password_too_weak_error)
                            return@check
                        }
                        IPasswordValidator.Result.PROHIBITED_SYMBOLS -> {
                            mutableError.value = resources.getString(R.string.yandex_key_password_contains_prohibited_symbols_error)
                            return@check
                        }
                        IPasswordValidator.Result.OTHER -> {
                            mutableError.value = resources.getString(R.string.yandex_key_unknown_error)
                            return@check
                        }
                        // The progress flag stays on through the lookup. Cancellation is rethrown
                        // so the job stops normally. Any other failure is treated as having no
                        // existing backup, which leads straight to an upload.
                        IPasswordValidator.Result.OK -> {
                            mutableError.value = null
                            try {
                                mutableBackupInProgress.value = true
                                backupManager.getLastBackupInfo()
                            } catch (e: CancellationException) {
                                mutableBackupInProgress.value = false
                                throw e
                            }
                            catch (e: Throwable) {
                                mutableBackupInProgress.value = false
                                null
                            }
                        }
                    } ?: return@check uploadBackup(p)

                    // An existing backup leads to a replacement prompt instead of an upload. The
                    // progress flag stays true until onBackupAlert clears it.
                    reporter.log(MetricaEvents.BackupCreationReplacementPrompt)
                    mutableBackupAlert.value = existingBackup.getAsUiItem()
                } catch (e: NetworkService.NoConnectionException) {
                    mutableBackupInProgress.value = false
                    mutableError.value = resources.getString(R.string.yandex_key_no_internet_error)
                }
            }
            passwordCheckJob = null
        }
    }

    /**
     * Any edit clears the current error so stale messages disappear while typing.
     */
    fun onPasswordChanged(value: String) {
        mutableError.value = null
        mutablePassword.value = value
    }

    fun onPasswordConfirmationChanged(value: String) {
        mutableError.value = null
        mutablePasswordConfirmation.value = value
    }

    /**
     * Resetting to null means the next failure notification shows a new snackbar.
     */
    fun onSnackBarShown() {
        mutableNotification.value = null
    }
}
