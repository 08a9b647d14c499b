/*
 * Collects a master password typed one symbol at a time and hands it to the security coordinator
 * once it parses as a MasterPassword and the user has confirmed. initialize must be called first
 * to start the pipeline that joins the typed text with the confirmation flag. After each
 * completion the state is cleared and the pipeline cancelled.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens.security

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.yandex.auth.authenticator.library.ui.utils.collectOn
import com.yandex.auth.authenticator.security.MasterPassword
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SetMasterPasswordScreenViewModel(
    private val securityCoordinator: ISecurityCoordinator
) : ViewModel() {

    private var processingJob: Job? = null
    private val mutablePassword = MutableStateFlow("")
    private val mutableEntryConfirmed = MutableStateFlow(false)

    /**
     * SharingStarted.Lazily starts mapping on the first collector and keeps it running for the
     * life of viewModelScope.
     */
    val newPasswordLength: StateFlow<Int> = mutablePassword
        .map { it.length }
        .stateIn(viewModelScope, SharingStarted.Lazily, initialValue = 0)

    val confirmationEnabled: StateFlow<Boolean> = mutablePassword
        .map { MasterPassword.from(it) != null }
        .stateIn(viewModelScope, SharingStarted.Lazily, initialValue = false)

    val maxAllowedPasswordLength: Int
        get() = 16

    val minAllowedPasswordLength: Int
        get() = 4

    fun initialize() {
        // combine emits only once both sides have a value; mapNotNull drops text that
        // MasterPassword.from rejects, and filter drops a false flag.
        processingJob = combine(
            mutablePassword.mapNotNull { MasterPassword.from(it) },
            mutableEntryConfirmed.filter { it },
            transform = { password, _ -> password }
        ).collectOn(viewModelScope) { password ->
            passwordEntered(password)
        }
    }

    fun onBack() {
        securityCoordinator.goBack()
    }

    fun onEnterSymbol(symbol: String) {
        // At length 15 one more symbol makes 16, and every later symbol is ignored.
        mutablePassword.update { current ->
            if (current.length < 16) {
                val newPassword = current + symbol
                newPassword
            } else {
                current
            }
        }
    }

    fun onDeleteSymbol() {
        // dropLast on an empty string leaves it empty.
        mutablePassword.update { current -> current.dropLast(1) }
    }

    fun onEntryConfirm() {
        mutableEntryConfirmed.value = true
    }

    private fun passwordEntered(password: MasterPassword) {
        securityCoordinator.complete(password)
        // reset runs 150 ms after completion and cancels processingJob, so initialize must run
        // again before another password can be completed.
        viewModelScope.launch {
            delay(150)
            reset()
        }
    }

    private fun reset() {
        processingJob?.cancel()
        processingJob = null
        mutablePassword.value = ""
        mutableEntryConfirmed.value = false
    }
}
