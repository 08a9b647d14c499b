/*
 * Runs a screen where the user re-enters a master password that must match one passed in through
 * saved state. Symbol presses edit a string in a state flow, and once initialize starts collecting
 * it, each value is compared with the expected password. A match goes to the security coordinator,
 * ends the collection and clears the input shortly after. A full-length mismatch sets the error
 * flag and blocks edits until reset.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens.security

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.yandex.auth.authenticator.library.ui.utils.collectOn
import com.yandex.auth.authenticator.security.MasterPassword
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.ktor.http.decodeURLQueryComponent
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

public class ConfirmMasterPasswordScreenViewModel @AssistedInject constructor(
    private val securityCoordinator: ISecurityCoordinator,
    @Assisted
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Read from the "password" entry and URL-query-decoded; if the entry is missing, construction
     * throws IllegalStateException through error.
     */
    private val passwordToMatch: MasterPassword = savedStateHandle.get<String>("password")
        ?.decodeURLQueryComponent()?.let(MasterPassword::from)
        ?: error("Password to match must be provided")
    /**
     * Holds the collection started by initialize; it is cancelled after a match so later input
     * changes are not checked again.
     */
    private var processingJob: Job? = null

    private val mutablePassword = MutableStateFlow("")
    /**
     * Exposes only the count of entered symbols, starting at 0 and shared lazily from the first
     * collector.
     */
    val newPasswordLength: StateFlow<Int> = mutablePassword
        .map { it.length }
        .stateIn(viewModelScope, SharingStarted.Lazily, 0)
    val expectedPasswordLength = passwordToMatch.length
    private val mutableError = MutableStateFlow(false)
    val error = mutableError.asStateFlow()

    private fun passwordEntered(password: MasterPassword) {
        securityCoordinator.complete(password)
        processingJob?.let { job ->
            job.cancel()
            processingJob = null
        }
        // Clear the entered symbols shortly after the password has been handed over.
        viewModelScope.launch {
            // Waits 150 ms, then reset clears the error flag as well as the symbols.
            delay(150)
            reset()
        }
    }

    public fun initialize() {
        processingJob = mutablePassword.collectOn(viewModelScope) { confirmedPasswordString ->
            val confirmedPassword = MasterPassword.from(confirmedPasswordString)
            if (passwordToMatch == confirmedPassword) {
                passwordEntered(confirmedPassword)
            } else {
                // The error is set only at full length: with four expected symbols, a wrong "123"
                // leaves it false and a wrong "1235" sets it true.
                mutableError.value = confirmedPasswordString.length == passwordToMatch.length
            }
        }
    }

    public fun onBack() {
        securityCoordinator.goBack()
    }

    public fun onDeleteSymbol() {
        // While the error flag is set, edits are ignored until reset clears it.
        if (!error.value) {
            mutablePassword.update { previousPassword -> previousPassword.dropLast(1) }
        }
    }

    public fun onEnterSymbol(symbol: String) {
        if (!error.value) {
            mutablePassword.update { previousPassword ->
                if (previousPassword.length < passwordToMatch.length) {
                    previousPassword + symbol
                } else {
                    previousPassword
                }
            }
        }
    }

    public fun reset() {
        mutablePassword.value = ""
        mutableError.value = false
    }

    @AssistedFactory
    public interface Factory {

        public fun create(savedStateHandle: SavedStateHandle): ConfirmMasterPasswordScreenViewModel

    }

}
