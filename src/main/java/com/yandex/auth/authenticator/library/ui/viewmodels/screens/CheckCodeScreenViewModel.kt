/*
 * Drives a screen where the user enters the confirmation code sent to a phone number. The phone
 * number and flags come from saved navigation arguments. `start` sends the first code request, and
 * each successful resend starts a 30-second countdown published through `blockingTimer`. `onNext`
 * checks the typed code with the backup manager and, on success, reports a metric and hands
 * control to the coordinator. Failures appear as string resource ids in `error`, and `onBack`
 * cancels pending work before navigating back.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens

import android.content.res.Resources
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.core.os.ConfigurationCompat
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.yandex.auth.authenticator.backup.BackupManager
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.backup.BackupCoordinator
import com.yandex.auth.authenticator.metrics.IMetricaReporter
import com.yandex.auth.authenticator.metrics.MetricaEvents
import com.yandex.auth.authenticator.network.NetworkService
import io.ktor.http.decodeURLQueryComponent
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CheckCodeScreenViewModel(
    private val backupManager: BackupManager,
    private val resources: Resources,
    savedStateHandle: SavedStateHandle,
    private val coordinator: BackupCoordinator,
    private val reporter: IMetricaReporter,
): ViewModel() {

    interface Factory {
        fun create(savedStateHandle: SavedStateHandle, coordinator: BackupCoordinator): CheckCodeScreenViewModel
    }

    private companion object {
        const val PERIOD = 30
    }

    /**
     * The "phone" and "creation" arguments are required, so a missing one throws at construction,
     * while "fromSettings" falls back to false. toBoolean yields true only for "true" in any
     * letter case, so "yes" becomes false.
     */
    val phoneNumber = savedStateHandle.get<String>("phone")!!.decodeURLQueryComponent()
    val creation = savedStateHandle.get<String>("creation")!!.decodeURLQueryComponent().toBoolean()
    private val fromSettings = savedStateHandle.get<String>("fromSettings")?.decodeURLQueryComponent()?.toBoolean() ?: false

    /**
     * Holds the seconds left in the resend countdown, from PERIOD down to 1, or null when no
     * countdown runs.
     */
    private val mutableBlockingTimer = MutableStateFlow<Int?>(null) // in seconds
    val blockingTimer = mutableBlockingTimer.asStateFlow()

    private val mutableError = MutableStateFlow<Int?>(null) // contains string resource id
    val error = mutableError.asStateFlow()

    private val mutableCode = MutableStateFlow("")
    val code = mutableCode.asStateFlow()

    /**
     * Ensures only the first start() call requests a code; later calls just clear the entered
     * code.
     */
    private var initialRequestDone = false
    private var codeGettingJob: Job? = null
    private var codeCheckingJob: Job? = null
    private var timer: Job? = null

    private fun cancelCodeCheckingJob() {
        codeCheckingJob?.cancel()
        codeCheckingJob = null
    }

    private fun cancelCodeGettingJob() {
        codeGettingJob?.cancel()
        codeGettingJob = null
    }

    private fun cancelTimer() {
        timer?.cancel()
        timer = null
        mutableBlockingTimer.value = null
    }

    /**
     * Returns true only when the backend request finishes without throwing. A missing connection
     * or an exceeded SMS limit sets a matching error, and any other throwable returns false and
     * leaves the error unchanged.
     */
    private suspend fun requestCode(): Boolean {
        cancelCodeGettingJob()
        // Sends the language of the first configured locale, such as "en"; the !! throws if the
        // locale list is empty.
        val language = ConfigurationCompat.getLocales(resources.configuration)[0]!!.language
        return try {
            backupManager.requestCode(phoneNumber, language)
            true
        } catch (_: NetworkService.NoConnectionException) {
            mutableError.value = R.string.yandex_key_no_internet_error
            false
        } catch (_: BackupManager.Exception.SmsLimitExceededException) {
            mutableError.value = R.string.yandex_key_exceeded_sms_limit_error
            false
        } catch (_: Throwable) {
            false
        }.also {
            codeGettingJob = null
        }
    }

    private fun showIncorrectCodeError() {
        mutableError.value = R.string.yandex_key_incorrect_confirmation_code
    }

    private fun startTimer() {
        // Cancelling first keeps a previous countdown from writing into the same flow.
        cancelTimer()
        timer = viewModelScope.launch {
            // Emits 30, 29, … 1 one second apart and then null, so the value reads 1 after 29
            // seconds and null after 30.
            for (i in PERIOD downTo 1) {
                mutableBlockingTimer.value = i
                delay(1.seconds)
            }
            mutableBlockingTimer.value = null
        }
    }

    fun onCodeChanged(value: String) {
        // allow user change code even if job is running
        mutableCode.value = value
        // Typing clears any shown error so a stale message does not stay next to new input.
        mutableError.value = null
    }

    fun onKeyboardDone(
        keyboardController: SoftwareKeyboardController?,
        focusManager: FocusManager,
    ) {
        // With no keyboard controller, focus is left untouched as well.
        if (keyboardController == null) return
        focusManager.clearFocus()
        keyboardController.hide()
    }

    fun onResendCode() {
        reporter.log(MetricaEvents.ButtonTapped(MetricaEvents.ButtonTapped.ButtonType.RESEND_CODE))
        viewModelScope.launch {
            // The countdown starts only after a successful request, so a failed resend leaves no
            // timer running.
            if (requestCode()) {
                startTimer()
            }
        }
    }

    fun start() {
        if (initialRequestDone) {
            mutableCode.value = ""
        } else {
            initialRequestDone = true
            onResendCode()
        }
    }

    fun onNext() {
        reporter.log(MetricaEvents.ButtonTapped(MetricaEvents.ButtonTapped.ButtonType.NEXT))
        // The code is captured at tap time, so edits made while the check runs do not affect it.
        val code = code.value
        // Blank input, whether empty or only spaces, shows the incorrect-code error without any
        // network call.
        if (code.isBlank()) {
            showIncorrectCodeError()
        } else {
            mutableError.value = null
            // Cancelling the earlier check keeps an older result from being applied after a newer
            // tap.
            cancelCodeCheckingJob()
            codeCheckingJob = viewModelScope.launch {
                try {
                    if (backupManager.checkCode(code)) {
                        reporter.log(
                            if (creation) {
                                MetricaEvents.BackupCreationSmsValidated
                            } else {
                                MetricaEvents.BackupRestorationSmsValidated
                            }
                        )
                        coordinator.phoneNumberConfirmed(creation, fromSettings)
                    } else {
                        showIncorrectCodeError()
                    }
                } catch (_: NetworkService.NoConnectionException) {
                    mutableError.value = R.string.yandex_key_no_internet_error
                }
                // Reached after a finished check or a no-connection failure; any other exception
                // skips this reset.
                codeCheckingJob = null
            }
        }
    }

    fun onBack() {
        // Pending work is cancelled before navigating, so no request or countdown updates state
        // after leaving the screen.
        cancelCodeGettingJob()
        cancelCodeCheckingJob()
        cancelTimer()
        coordinator.back()
    }
}
