/*
 * Drives a phone-number entry screen for either creating or restoring a backup, picked by the
 * "creation" navigation argument. The typed number lives in a state flow. onNext sends it to the
 * backup manager for checking in a coroutine, then either hands the server's international form to
 * the coordinator or publishes an error string id. Any edit, and any new check, clears the error.
 * onNext and onBack cancel a running check first, so at most one check is tracked at a time. The
 * view model also builds the styled license text, whose link part carries a URL annotation.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.yandex.auth.authenticator.backup.BackupManager
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.backup.BackupCoordinator
import com.yandex.auth.authenticator.library.di.ApplicationContext
import com.yandex.auth.authenticator.library.ui.utils.openLink
import com.yandex.auth.authenticator.metrics.IMetricaReporter
import com.yandex.auth.authenticator.metrics.MetricaEvents.BackupCreationPhoneEntered
import com.yandex.auth.authenticator.metrics.MetricaEvents.BackupCreationStarted
import com.yandex.auth.authenticator.metrics.MetricaEvents.BackupRestorationPhoneEntered
import com.yandex.auth.authenticator.metrics.MetricaEvents.BackupRestorationStarted
import com.yandex.auth.authenticator.metrics.MetricaEvents.ButtonTapped
import com.yandex.auth.authenticator.network.NetworkService.NoConnectionException
import com.yandex.auth.authenticator.network.resources.backup.PhoneNumberValidationResult
import com.yandex.auth.authenticator.network.resources.backup.PhoneNumberValidationResult.Correct
import com.yandex.auth.authenticator.network.resources.backup.PhoneNumberValidationResult.InvalidPhone
import com.yandex.auth.authenticator.network.resources.backup.PhoneNumberValidationResult.Unknown
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.ktor.http.decodeURLQueryComponent
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@SuppressLint("StaticFieldLeak")
class EnterPhoneNumberScreenViewModel @AssistedInject constructor(
    @ApplicationContext private val context: Context,
    @Assisted savedStateHandle: SavedStateHandle,
    @Assisted private val coordinator: BackupCoordinator,
    private val resources: Resources,
    private val backupManager: BackupManager,
    private val reporter: IMetricaReporter
) : ViewModel() {
    @AssistedFactory
    interface Factory {
        fun create(
            savedStateHandle: SavedStateHandle,
            coordinator: BackupCoordinator
        ): EnterPhoneNumberScreenViewModel
    }

    /**
     * The "creation" argument is required, and the !! throws if it is absent. It arrives
     * URL-encoded, so it is decoded before toBoolean, which yields true only for "true" in any
     * letter case; any other value means restoration mode.
     */
    private val creationMode = savedStateHandle.get<String>("creation")!!
        .decodeURLQueryComponent()
        .toBoolean()

    val title = if (creationMode) R.string.yandex_key_backup_creation_screen_title
    else R.string.yandex_key_backup_restoration_screen_title

    val label = if (creationMode) R.string.yandex_key_backup_creation_phone_number_field_label
    else R.string.yandex_key_backup_restoration_phone_number_field_label

    /**
     * Unlike "creation", this argument is optional: a missing value falls through the safe calls
     * to null, and the == true comparison turns that into false.
     */
    private val fromSettings = savedStateHandle.get<String>("fromSettings")
        ?.decodeURLQueryComponent()
        ?.toBoolean() == true

    private val _phoneNumber = MutableStateFlow("")
    val phoneNumber = _phoneNumber.asStateFlow()

    /**
     * Holds the string resource id of the message to show, or null when there is no error.
     */
    private val _error = MutableStateFlow<Int?>(null)
    val error = _error.asStateFlow()

    /**
     * The check started by onNext is kept here so that a second tap or a back navigation can
     * cancel it before its result reaches the coordinator.
     */
    private var phoneCheckJob: Job? = null

    init {
        reporter.log(
            if (creationMode) BackupCreationStarted
            else BackupRestorationStarted
        )
    }

    private fun cancelPhoneCheckJob() {
        phoneCheckJob?.cancel()
        phoneCheckJob = null
    }

    private fun getLicenseAgreementUrl(): String {
        return resources.getString(R.string.yandex_key_backup_creation_license_agreement_url)
    }

    /**
     * The phone-entered metric is logged only for Correct. InvalidPhone and Unknown come back
     * without logging. Exceptions such as NoConnectionException propagate to onNext.
     */
    private suspend fun validatePhoneNumber(phoneNumber: String): PhoneNumberValidationResult {
        val result = backupManager.checkPhoneNumber(phoneNumber)
        if (result is Correct) {
            reporter.log(
                if (creationMode) BackupCreationPhoneEntered
                else BackupRestorationPhoneEntered
            )
        }
        return result
    }

    fun licenseAgreement(isDark: Boolean): AnnotatedString {
        val agreementText =
            resources.getString(R.string.yandex_key_backup_creation_license_agreement_text)

        val annotatedText =
            resources.getString(
                R.string.yandex_key_backup_creation_license_agreement_pattern,
                agreementText
            )

        return buildAnnotatedString {
            append(annotatedText)

            val target = agreementText

            // The agreement text is located inside the formatted pattern so that only that range
            // gets the link annotation and accent colour. For example, with the full text "Accept
            // the Terms" and target "Terms", start is 11 and end is 16.
            var startIndex = annotatedText.indexOf(target)
            var endIndex = startIndex + target.length

            val url = getLicenseAgreementUrl()
            // The "URL" tag lets the UI look up the link at a tapped character offset.
            addStringAnnotation(tag = "URL", annotation = url, start = startIndex, end = endIndex)

            // The base style is applied to the whole text first. The link style added after it
            // over the agreement range then sets that part's colour.
            addStyle(
                style = SpanStyle(
                    color = Color(if (isDark) 0xE5FFFFFF else 0xFF262633),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                ),
                start = 0,
                end = annotatedText.length
            )

            addStyle(
                style = SpanStyle(
                    color = Color(0xFF0077FF),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                ),
                start = startIndex,
                end = endIndex
            )
        }
    }

    fun onBack() {
        cancelPhoneCheckJob()
        coordinator.back()
    }

    fun onKeyboardDone(
        keyboardController: SoftwareKeyboardController?,
        focusManager: FocusManager
    ) {
        // Without a keyboard controller nothing happens, and focus is not cleared either.
        if (keyboardController == null) {
            return
        }

        focusManager.clearFocus()
        keyboardController.hide()
    }

    fun onLicenseAgreement() {
        reporter.log(ButtonTapped(ButtonTapped.ButtonType.LICENCE_AGREEMENT))
        context.openLink(getLicenseAgreementUrl())
    }

    fun onNext() {
        reporter.log(ButtonTapped(ButtonTapped.ButtonType.NEXT))
        cancelPhoneCheckJob()
        _error.value = null
        // The error was cleared before launching, so a stale message is not shown while the new
        // check runs.
        phoneCheckJob = viewModelScope.launch {
            try {
                val phoneNumber = _phoneNumber.value
                when (val result = validatePhoneNumber(phoneNumber)) {
                    is Correct -> {
                        // The coordinator receives the normalised international number from the
                        // server result, not the raw typed text.
                        coordinator.phoneNumberEntered(
                            phoneNumber = result.number.international,
                            creation = creationMode,
                            fromSettings = fromSettings
                        )
                    }
                    is InvalidPhone -> {
                        _error.value = R.string.yandex_key_incorrect_phone_number
                    }
                    is Unknown -> {
                        _error.value = R.string.yandex_key_unknown_error
                    }
                }
            } catch (_: NoConnectionException) {
                _error.value = R.string.yandex_key_no_internet_error
            }
            // This line is reached only when the check finishes or fails for lack of connection. A
            // cancelled job throws out of the suspension point and never gets here, so clearing is
            // left to cancelPhoneCheckJob.
            phoneCheckJob = null
        }
    }

    /**
     * Editing hides the current error but does not cancel a check already in flight.
     */
    fun onPhoneNumberChanged(value: String) {
        _error.value = null
        _phoneNumber.value = value
    }
}
