/*
 * Backs a screen where the user re-enters the existing master password. Entered symbols build up
 * in a password flow capped at the stored password's length. initialize must be called to start a
 * collector that, once the input reaches that length, checks it and either passes it to the
 * security coordinator or sets the error flag. While the error flag is set, input is ignored until
 * reset clears both.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens.security

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.yandex.auth.authenticator.library.ui.utils.collectOn
import com.yandex.auth.authenticator.security.DataProtectionManager
import com.yandex.auth.authenticator.security.MasterPassword
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CheckMasterPasswordScreenViewModel(
    private val dataProtectionManager: DataProtectionManager,
    private val securityCoordinator: ISecurityCoordinator,
) : ViewModel() {

    data class State(val currentCount: Int, val error: Boolean)

    /**
     * Throws IllegalStateException when no master password is stored, so symbol entry and checking
     * need one to exist.
     */
    val currentPasswordLength get() = dataProtectionManager.currentMasterPasswordLength
        ?: error("Illegal state: password check for non-existent password")

    private var processingJob: Job? = null
    private val mutablePassword = MutableStateFlow("")
    /**
     * Starts mapping on first collection and reports 0 until then.
     */
    private val newPasswordLengthFlow: StateFlow<Int> = mutablePassword.map { it.length }
        .stateIn(viewModelScope, SharingStarted.Lazily, 0)
    val newPasswordLength get() = newPasswordLengthFlow

    private val mutableError = MutableStateFlow(false)
    val error = mutableError.asStateFlow()

    private fun passwordChecked(password: MasterPassword) {
        securityCoordinator.complete(password)
        // Stops further checks after a match, so the delayed reset empties the input without
        // starting another check; a new check needs initialize again.
        processingJob?.cancel()
        processingJob = null
        viewModelScope.launch {
            delay(150L)
            reset()
        }
    }

    fun initialize() {
        processingJob = mutablePassword.collectOn(viewModelScope) { masterPasswordValue ->
            val password = MasterPassword.from(masterPasswordValue)

            // With a stored length of 4, "123" only clears the error and "1234" is checked; input
            // that MasterPassword.from rejects also clears the error.
            if (password != null && password.length >= currentPasswordLength) {
                if (dataProtectionManager.isPasswordCorrect(password)) passwordChecked(password)
                else mutableError.value = true
            } else {
                mutableError.value = false
            }
        }
    }

    fun onBack() {
        securityCoordinator.goBack()
    }

    fun onDeleteSymbol() {
        // A wrong full entry freezes editing until reset.
        if (!mutableError.value) {
            mutablePassword.update { it.dropLast(1) }
        }
    }

    fun onEnterSymbol(symbol: String) {
        if (!mutableError.value) {
            mutablePassword.update {
                // Once the input reaches the stored length, further symbols are dropped, e.g.
                // "1234" stays "1234" for a 4-symbol password.
                when (it.length < currentPasswordLength) {
                    false -> it
                    else -> it + symbol
                }
            }
        }
    }

    fun reset() {
        mutablePassword.value = ""
        mutableError.value = false
    }
}
