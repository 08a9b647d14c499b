/*
 * Drives the screen that enables QR login for one Yandex account, which is resolved from the store
 * by id when the view model is built. The UI collects state, which starts at Initial. onAppear
 * asks PassportManager whether the account is already bound and settles on Complete or Disabled.
 * onEnableQuickLogin runs a passport login, and only a successful one moves the state to Complete.
 * On both paths onQrLoginEnabled is invoked whenever Complete is reached.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.yandex.auth.authenticator.library.passport.IPassportAccountLoginHandler
import com.yandex.auth.authenticator.library.passport.PassportLoginExecutor
import com.yandex.auth.authenticator.library.passport.PassportLoginImplementation
import com.yandex.auth.authenticator.library.passport.PassportManager
import com.yandex.auth.authenticator.metrics.IMetricaReporter
import com.yandex.auth.authenticator.metrics.MetricaEvents
import com.yandex.auth.authenticator.models.Account
import com.yandex.auth.authenticator.models.Id
import com.yandex.auth.authenticator.models.YandexAccount
import com.yandex.auth.authenticator.models.findById
import com.yandex.auth.authenticator.models.findYandexAccountById
import com.yandex.auth.authenticator.store.main.MainStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class QrLoginSubscreenViewModel(
    private val store: MainStore,
    private val passportManager: PassportManager,
    private val passportLoginExecutor: PassportLoginExecutor,
    private val metricaReporter: IMetricaReporter,
    private val id: Id,
    private val onQrLoginEnabled: () -> Unit
) : ViewModel() {
    interface Factory {
        fun create(
            id: Id,
            onQrLoginEnabled: () -> Unit
        ): QrLoginSubscreenViewModel
    }

    /**
     * Construction throws IllegalStateException if the id does not resolve to a Yandex account, so
     * callers must pass the id of an existing Yandex account.
     */
    private val account: YandexAccount = store.state.findYandexAccountById(id)
        ?: error("Yandex Account must be provided")

    /**
     * Initial holds only until the check launched by onAppear finishes; nothing else resets the
     * state.
     */
    sealed interface UiState {
        object Complete : UiState
        object Disabled : UiState
        object Initial : UiState
    }

    // region: flows
    private val mutableState: MutableStateFlow<UiState> = MutableStateFlow(UiState.Initial)
    val state: StateFlow<UiState> = mutableState.asStateFlow()
    // endregion

    // region: actions
    fun onAppear() {
        viewModelScope.launch {
            // When the account is bound, the callback runs before the state is assigned, so
            // observers of onQrLoginEnabled see it first.
            mutableState.value = if (passportManager.isBoundToPassport(account.uid, account.machineReadableLogin)) {
                onQrLoginEnabled()
                UiState.Complete
            } else {
                UiState.Disabled
            }
        }
    }

    fun onEnableQuickLogin(passportLoginImplementation: PassportLoginImplementation, isDark: Boolean) {
        viewModelScope.launch {
            // Re-reads the current store at tap time instead of the cached account; if the id no
            // longer maps to a Yandex account, nothing is logged and the state is unchanged.
            val yandexAccount = store.state.accounts.findById(id) as? Account.Yandex
                ?: return@launch
            metricaReporter.log(MetricaEvents.ButtonTapped(MetricaEvents.ButtonTapped.ButtonType.BIND_PASSPORT_ACCOUNT))
            // A false result leaves the state as it was, typically Disabled, so the user can try
            // again.
            if (passportLoginExecutor.login(
                    passportLoginImplementation,
                    yandexAccount,
                    IPassportAccountLoginHandler.Type.GENERAL,
                    isDark,
                )
            ) {
                onQrLoginEnabled()
                mutableState.value = UiState.Complete
            }
        }
    }
}
