/*
 * Holds the password typed on an identity check screen and turns each change into a UiState
 * through PasswordUiStateFlow. onEnterSymbol and onDeleteSymbol edit the text, capped at the
 * stored master password length. When the collector finds a full-length, correct password, it
 * calls doneVerification, which passes the password to the authenticator and clears the input. The
 * authenticator must be assigned before doneVerification or onDeviceProtectionActivation runs. A
 * separate loading flag covers copying support info.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens.security

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.yandex.auth.authenticator.library.di.ViewModelScoped
import com.yandex.auth.authenticator.library.security.Authenticator
import com.yandex.auth.authenticator.library.security.Biometry
import com.yandex.auth.authenticator.library.ui.utils.Clipboard
import com.yandex.auth.authenticator.metrics.IMetricaReporter
import com.yandex.auth.authenticator.metrics.MetricaEvents
import com.yandex.auth.authenticator.security.DataProtectionManager
import com.yandex.auth.authenticator.security.MasterPassword
import com.yandex.auth.authenticator.support.SupportInfoGenerator
import dagger.Lazy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@ViewModelScoped
class IdentityVerificationAwareScreenViewModel(
    private val supportInfoGenerator: Lazy<SupportInfoGenerator>,
    private val clipboard: Clipboard,
    internal val dataProtectionManager: DataProtectionManager,
    private val biometry: Biometry,
    private val reporter: IMetricaReporter,
) : ViewModel() {

    /**
     * The symbols typed so far. Both a successful check and device-protection activation set this
     * back to empty.
     */
    private val mutablePassword = MutableStateFlow("")
    private val mutableIsLoading = MutableStateFlow(false)
    /**
     * Set from outside this class. getRequiredAuthenticator throws if it is still null when a
     * check needs it.
     */
    var authenticator: Authenticator? = null

    // Each change of the entered password is mapped to a screen state.
    val state: StateFlow<IdentityVerificationAwareScreenViewModel.UiState> = PasswordUiStateFlow(
        flow = mutablePassword,
        model = this,
    ).stateIn(
        scope = viewModelScope,
        initialValue = IdentityVerificationAwareScreenViewModel.UiState.Running(),
        started = SharingStarted.Lazily,
    )
    /**
     * Set to true only while copySupportInfoToClipboard's coroutine generates and copies the text.
     */
    val isLoading = mutableIsLoading.asStateFlow()

    /**
     * Runs inside PasswordUiStateCollector's emit after the password matched. Clearing the input
     * here means the next state is built from an empty entry.
     */
    internal fun doneVerification(password: MasterPassword) {
        getRequiredAuthenticator().checkMasterPassword(password)
        resetPassword()
    }

    /**
     * Serves both as the input cap and as the length at which a password gets checked. error()
     * throws IllegalStateException when no password is stored.
     */
    fun getCurrentPasswordLength(): Int {
        return dataProtectionManager.currentMasterPasswordLength
            ?: error("Illegal state: password check for non-existent password")
    }

    /**
     * Both must hold: the protection type must report device protection, and biometry must be
     * ENABLED.
     */
    fun isDeviceProtectionSet(): Boolean {
        return dataProtectionManager.dataProtectionType.value.isDeviceProtectionSet &&
            biometry.getAvailabilityStatus() == Biometry.Status.ENABLED
    }

    fun copySupportInfoToClipboard() {
        mutableIsLoading.value = true
        viewModelScope.launch {
            val info = supportInfoGenerator.get().generate(SupportInfoGenerator.Source.AUTHORIZATION)
            clipboard.copy(info, notify = true)
            mutableIsLoading.value = false
        }
    }

    fun onRecheckAuthenticationClicked() {
        reporter.log(MetricaEvents.ButtonTapped(MetricaEvents.ButtonTapped.ButtonType.AUTHENTICATION_RETRY))
    }

    fun resetPassword() {
        mutablePassword.value = ""
    }

    /**
     * Dropping from an empty string leaves it empty.
     */
    fun onDeleteSymbol() {
        mutablePassword.update { it.dropLast(1) }
    }

    fun onDeviceProtectionActivation() {
        resetPassword()
        getRequiredAuthenticator().checkAuthentication(forced = true)
    }

    /**
     * With a stored length of 4, "123" plus "4" becomes "1234", and any further symbol is ignored.
     */
    fun onEnterSymbol(symbol: String) {
        mutablePassword.update { currentPassword ->
            if (currentPassword.length < getCurrentPasswordLength()) {
                currentPassword + symbol
            } else {
                currentPassword
            }
        }
    }

    /**
     * checkNotNull throws IllegalStateException with this message while authenticator is null.
     */
    private fun getRequiredAuthenticator() =
        checkNotNull(authenticator, { "Authenticator must be set before use" })

    /**
     * In Running, count is the number of typed symbols. error is set only for a full-length
     * password that did not match.
     */
    sealed interface UiState {
        data class Running(
            val count: Int = 0,
            val error: Boolean = false,
        ) : UiState
        object Verified : UiState
    }
}
