/*
 * A view model for editing the login of one stored account. The account is chosen by an id read
 * from the SavedStateHandle. That id is combined with the store's account list into a state flow.
 * The screen state starts as Loading and is settled once, to Running or Error, when the first real
 * lookup arrives. After that, typing rewrites the Running state. Saving validates the login, sends
 * an update intent to the store and waits for the matching updated label. Then it publishes a
 * notification, plays haptic feedback and navigates back.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens

import androidx.annotation.StringRes
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.ui.utils.HapticFeedback
import com.yandex.auth.authenticator.metrics.IMetricaReporter
import com.yandex.auth.authenticator.metrics.MetricaEvents
import com.yandex.auth.authenticator.models.Account
import com.yandex.auth.authenticator.models.Id
import com.yandex.auth.authenticator.models.Login
import com.yandex.auth.authenticator.models.findById
import com.yandex.auth.authenticator.navigation.Navigator
import com.yandex.auth.authenticator.notifications.Notification
import com.yandex.auth.authenticator.notifications.NotificationsManager
import com.yandex.auth.authenticator.store.main.MainStore
import com.yandex.auth.authenticator.store.main.intents.AccountIntents
import com.yandex.auth.authenticator.store.main.labels.AccountLabels
import com.yandex.auth.authenticator.ui.items.EditRfcAccountUiItem
import com.yandex.auth.authenticator.ui.transformers.EditRfcAccountUiItemTransformer

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states

class EditRfcAccountScreenViewModel @AssistedInject constructor(
    @Assisted savedStateHandle: SavedStateHandle,
    private val store: MainStore,
    private val editRfcAccountUiItemTransformer: EditRfcAccountUiItemTransformer,
    private val navigator: Navigator,
    private val notificationsManager: NotificationsManager,
    private val reporter: IMetricaReporter,
    private val hapticFeedback: HapticFeedback,
) : ViewModel() {

    /**
     * Running carries the editable item plus an optional string resource id for a validation
     * message; null means no error is shown.
     */
    sealed interface UiState {

        data class Running(
            val item: EditRfcAccountUiItem,
            @StringRes val error: Int?,
        ) : UiState

        data object Loading : UiState

        data object Error : UiState
    }

    /**
     * A missing id makes error() throw when the flow is first collected. SharingStarted.Lazily
     * starts the lookup only on the first subscriber, and until then the value is null. A null
     * value after that means findById found no account for the id.
     */
    private val account = savedStateHandle.getStateFlow<String?>(ARG_ID, null)
        .map { idString ->
            Id(idString ?: error("ID value must be provided with savedStateHandle "))
        }
        .combine(store.states.map { it.accounts }) { id, accounts ->
            accounts.findById(id)
        }
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    private val mutableState = MutableStateFlow<UiState>(UiState.Loading)
    val state = mutableState.asStateFlow()

    init {
        viewModelScope.launch {
            // drop(1) skips the null seed from stateIn, so the first real lookup decides the
            // state. The state is decided only once, and later store changes do not rebuild the
            // item.
            val changedSinceStartAccount = account.drop(1).first()
            mutableState.value = if (changedSinceStartAccount != null) {
                UiState.Running(
                    item = editRfcAccountUiItemTransformer.transform(changedSinceStartAccount),
                    error = null,
                )
            } else {
                UiState.Error
            }
        }
    }

    fun onKeyboardDone(
        keyboardController: SoftwareKeyboardController?,
        focusManager: FocusManager,
    ) {
        // The keyboard is dismissed only when a non-blank login is in a Running state. A blank or
        // absent login keeps focus so the user can keep typing.
        val login = (state.value as? UiState.Running)?.item?.login
        if (keyboardController != null && !login.isNullOrBlank()) {
            focusManager.clearFocus()
            keyboardController.hide()
        }
    }

    /**
     * Every keystroke sets a Running state with the new text, even if the state was Loading or
     * Error. The error is recomputed each time, so it clears as soon as the text is non-blank.
     */
    fun onLoginValueChange(value: String) {
        mutableState.value = UiState.Running(
            item = EditRfcAccountUiItem(value),
            error = errorInEntryIfAny(value),
        )
    }

    fun onSave() {
        reporter.log(MetricaEvents.ButtonTapped(MetricaEvents.ButtonTapped.ButtonType.DONE))
        // Saving is a silent no-op until the account is loaded and the screen is Running.
        val currentAccount = account.value ?: return
        val uiState = state.value as? UiState.Running ?: return
        val currentLogin = uiState.item.login

        val entryError = errorInEntryIfAny(currentLogin)
        // A blank entry keeps the typed text and only attaches the error, so nothing is sent to
        // the store.
        if (entryError != null) {
            mutableState.value = uiState.copy(error = entryError)
            return
        }

        val changedLogin = Login(currentLogin)
        // Each account variant is copied with only its login replaced, so its other fields carry
        // over unchanged.
        val changedAccount = when (currentAccount) {
            is Account.Regular -> currentAccount.copy(login = changedLogin)
            is Account.Yandex -> currentAccount.copy(login = changedLogin)
        }

        store.accept(AccountIntents.UpdateAccount(changedAccount))

        // The coroutine waits for an AccountUpdated label whose account equals the one just sent.
        // Only after that match does it notify, give feedback and leave the screen.
        viewModelScope.launch {
            store.labels
                .filterIsInstance<AccountLabels.AccountUpdated>()
                .filter { it.account == changedAccount }
                .first()
                .let { notificationsManager.publish(Notification.AccountUpdated(it.account)) }

            hapticFeedback.notificationFeedback()

            navigator.goBack()
        }
    }

    @StringRes
    private fun errorInEntryIfAny(value: String): Int? =
        if (value.isBlank()) R.string.yandex_key_login_field_empty_error else null

    fun onBack() {
        navigator.goBack()
    }

    /**
     * Lets the caller supply the SavedStateHandle at creation while every other dependency comes
     * from injection.
     */
    @AssistedFactory
    interface Factory {

        fun create(savedStateHandle: SavedStateHandle): EditRfcAccountScreenViewModel
    }

    private companion object {

        /**
         * Key under which the SavedStateHandle holds the account id string.
         */
        const val ARG_ID = "id"
    }
}
