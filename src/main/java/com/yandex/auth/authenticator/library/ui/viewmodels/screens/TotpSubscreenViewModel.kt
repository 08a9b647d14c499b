/*
 * Turns the main store's state into UI states for one account's time-based password. On each store
 * emission, transformLatest looks the account up by id and either emits Error or forwards states
 * from a TotpSubscreenViewModelStateMap built over a freshly created generator's passwords. That
 * state map calls setPassword for each code, which caches the latest code for onCopy. The result
 * is shared through stateIn, starting from Initial.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.yandex.auth.authenticator.library.di.TotpGeneratorFactory
import com.yandex.auth.authenticator.library.service.ExecutionResultsReceiver
import com.yandex.auth.authenticator.library.ui.utils.Clipboard
import com.yandex.auth.authenticator.metrics.IMetricaReporter
import com.yandex.auth.authenticator.metrics.MetricaEvents
import com.yandex.auth.authenticator.models.Account
import com.yandex.auth.authenticator.models.Id
import com.yandex.auth.authenticator.models.Pin
import com.yandex.auth.authenticator.models.attachPinIfNecessary
import com.yandex.auth.authenticator.models.findById
import com.yandex.auth.authenticator.otp.TimeBasedPassword
import com.yandex.auth.authenticator.store.main.MainStore
import com.yandex.auth.authenticator.ui.items.TimeBasedPasswordUiItem
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import com.arkivanov.mvikotlin.extensions.coroutines.states

class TotpSubscreenViewModel @AssistedInject constructor(
    mainStore: MainStore,
    private val totpGeneratorFactory: TotpGeneratorFactory,
    private val clipboard: Clipboard,
    private val reporter: IMetricaReporter,
    private val executionResultsReceiver: ExecutionResultsReceiver,
    @Assisted private val id: Id,
    @Assisted internal val isNew: Boolean,
    @Assisted private val pin: Pin?,
    @Assisted internal val restricted: Boolean
) : ViewModel() {

    interface UiState {
        object Initial : UiState

        data class Password(val password: TimeBasedPasswordUiItem, val isNew: Boolean) : UiState

        object Error : UiState
    }

    /**
     * Latest code pushed in by the state map; it stays null until the first code arrives, so
     * onCopy copies nothing before then.
     */
    private var password: TimeBasedPassword? = null

    // In restricted mode each new code is handed to the results receiver
    internal fun setPassword(password: TimeBasedPassword?) {
        this.password = password
        if (password != null && restricted) executionResultsReceiver.publish(password.value)
    }

    /**
     * transformLatest cancels the running emitAll when a new store state arrives, so only the
     * generator built from the newest account keeps emitting. WhileSubscribed() with no timeout
     * stops the upstream as soon as the last collector leaves.
     */
    val state: StateFlow<UiState> = mainStore.states.transformLatest {
        val account = it.accounts.findById(id)
        if (account == null) {
            emit(UiState.Error)
        } else {
            // Only Yandex accounts get the pin attached; every other account kind passes through
            // unchanged.
            val updatedAccount = if (account is Account.Yandex) account.attachPinIfNecessary(pin) else account
            emitAll(TotpSubscreenViewModelStateMap(
                flow = totpGeneratorFactory(updatedAccount).passwords,
                model = this@TotpSubscreenViewModel,
                account = updatedAccount
            ))
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = UiState.Initial
    )

    fun onCopy() {
        reporter.log(MetricaEvents.ButtonTapped(MetricaEvents.ButtonTapped.ButtonType.COPY))
        // The metric is logged before this check, so it fires on every tap. The copy happens only
        // when a code is cached and its value is non-null, because the `return` in the elvis exits
        // onCopy.
        password?.let { clipboard.copy(it.value ?: return, true) }
    }

    @AssistedFactory
    interface Factory {
        fun create(
            id: Id,
            isNew: Boolean,
            pin: Pin?,
            restricted: Boolean
        ): TotpSubscreenViewModel
    }
}
