/*
 * Backs an account details bottom sheet. It resolves the account for the current id against the
 * MainStore's account list and turns that account into a UI item. It sends user choices to a
 * caller-supplied ResultReceiver. Each button handler logs a metrics event, then either sends a
 * Result at once (edit, support info, close) or raises a confirmation dialog through alertDialog,
 * and onAlertDialogResult acts on the answer. Dropping a PIN sends an UpdatePin intent to the
 * store and waits for its PinUpdated label before reporting success. The caller must set id first,
 * since several handlers do nothing while it is null.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens

import androidx.compose.material.ModalBottomSheetValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.yandex.auth.authenticator.auto.ServicesAutoupdater
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.ui.components.controls.DialogDescriptor
import com.yandex.auth.authenticator.library.ui.utils.avatarUiItemTransformer
import com.yandex.auth.authenticator.metrics.IMetricaReporter
import com.yandex.auth.authenticator.metrics.MetricaEvents
import com.yandex.auth.authenticator.metrics.MetricaEvents.ButtonTapped.ButtonType
import com.yandex.auth.authenticator.models.Account
import com.yandex.auth.authenticator.models.Id
import com.yandex.auth.authenticator.models.findById
import com.yandex.auth.authenticator.store.main.MainState
import com.yandex.auth.authenticator.store.main.MainStore
import com.yandex.auth.authenticator.store.main.intents.AccountIntents
import com.yandex.auth.authenticator.store.main.labels.AccountLabels
import com.yandex.auth.authenticator.ui.transformers.AccountDetailsUiItemTransformer
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states

class AccountDetailsSheetViewModel @AssistedInject constructor(
    private val store: MainStore,
    servicesAutoupdater: ServicesAutoupdater,
    private val reporter: IMetricaReporter,
    @Assisted private val resultReceiver: ResultReceiver,
    @Assisted private val supportsInfoCollecting: Boolean,
) : ViewModel() {

    @AssistedFactory
    interface Factory {

        fun create(
            resultReceiver: ResultReceiver,
            supportsInfoCollecting: Boolean,
        ): AccountDetailsSheetViewModel
    }

    enum class AlertDialogType {

        ACCOUNT_DELETION,
        PIN_DELETION,
    }

    /**
     * Every result sets hide to true except PinDropped, which passes false.
     */
    sealed class Result(val hide: Boolean = true) {

        class Edit(val id: Id) : Result()
        class Delete(val id: Id) : Result()
        class SupportInfo(val id: Id) : Result()

        class PinDropped(val id: Id) : Result(hide = false)

        object Cancel : Result()
    }

    fun interface ResultReceiver {

        fun receiveResult(result: Result)
    }

    /**
     * Public and mutable so the caller picks the account to show; while it is null, account and
     * state stay null.
     */
    val id = MutableStateFlow<Id?>(null)

    /**
     * Recomputed whenever id or the store's account list changes. It starts as null and only
     * begins collecting on first read, because of SharingStarted.Lazily.
     */
    private val account = combine(
        id,
        store.states.map { it.accounts }
    ) { id, accounts ->
        id?.let { accounts.findById(it) }
    }.stateIn(viewModelScope, SharingStarted.Lazily, null)

    /**
     * combine emits only after both the account and the avatar transformer have produced a value.
     * A new AccountDetailsUiItemTransformer is built on each transformer emission, so avatar
     * updates re-render the current account.
     */
    val state = combine(
        account,
        servicesAutoupdater.avatarUiItemTransformer.map {
            AccountDetailsUiItemTransformer(it, supportsInfoCollecting)
        }
    ) { account, transformer ->
        account?.let { transformer.transform(account) }
    }.stateIn(viewModelScope, SharingStarted.Lazily, null)

    private val mutableAlertDialog = MutableStateFlow<DialogDescriptor<AlertDialogType>?>(null)
    val alertDialog = mutableAlertDialog.asStateFlow()

    val possiblePin = MutableStateFlow<String?>(null)

    /**
     * Non-null while a PIN drop is waiting for the store, which blocks a second drop from
     * starting.
     */
    private var dropPinJob: Job? = null

    fun onEdit() {
        val id = id.value ?: return
        reporter.log(MetricaEvents.ButtonTapped(ButtonType.EDIT))
        resultReceiver.receiveResult(Result.Edit(id))
    }

    /**
     * The dialog is raised even when no account is resolved, and a null account gets the same
     * texts as a regular one. Delete is only sent later, from onAlertDialogResult, after
     * confirmation.
     */
    fun onDelete() {
        reporter.log(MetricaEvents.ButtonTapped(ButtonType.DELETE))
        id.value?.let { id ->
            reporter.log(MetricaEvents.DeleteAccount(id))
        }

        val alertDialog = when (val account = account.value) {
            is Account.Regular, null -> DialogDescriptor(
                type = AlertDialogType.ACCOUNT_DELETION,
                title = R.string.yandex_key_delete_account_dialog_title,
                message = R.string.yandex_key_delete_account_dialog_text,
                confirmTitle = R.string.yandex_key_delete_button_confirmation_title,
                declineTitle = R.string.yandex_key_cancel_button_confirmation_title_regular,
            )

            is Account.Yandex -> DialogDescriptor(
                type = AlertDialogType.ACCOUNT_DELETION,
                title = R.string.yandex_key_delete_yandex_account_dialog_title,
                message = R.string.yandex_key_delete_yandex_account_dialog_message,
                confirmTitle = R.string.yandex_key_delete_button_confirmation_title,
                declineTitle = R.string.yandex_key_cancel_button_confirmation_title_yandex,
            )
        }
        mutableAlertDialog.value = alertDialog
    }

    /**
     * The PIN dialog is offered only for a Yandex account that still has a PIN and no drop in
     * flight. In any other case the tap is logged and nothing else happens.
     */
    fun onDropPin() {
        reporter.log(MetricaEvents.ButtonTapped(ButtonType.DROP_PIN))

        val account = account.value
        if (account !is Account.Yandex) {
            return
        }

        if (dropPinJob != null || account.secret.pin == null) {
            return
        }

        val alertDialog = DialogDescriptor(
            type = AlertDialogType.PIN_DELETION,
            title = null,
            message = R.string.yandex_key_delete_pin_dialog_title,
            confirmTitle = R.string.yandex_key_delete_pin_dialog_confirm,
            declineTitle = R.string.yandex_key_cancel_button_confirmation_title,
        )

        mutableAlertDialog.value = alertDialog
    }

    fun onClose() {
        reporter.log(MetricaEvents.ButtonTapped(ButtonType.DONE))
        resultReceiver.receiveResult(Result.Cancel)
    }

    fun onSupportInfo() {
        val id = id.value ?: return
        reporter.log(MetricaEvents.ButtonTapped(ButtonType.SUPPORT_INFO))
        resultReceiver.receiveResult(Result.SupportInfo(id))
    }

    private var previousValue = ModalBottomSheetValue.Hidden
    /**
     * Cancel is sent only on a change from a visible value to Hidden: Expanded then Hidden sends
     * one Cancel, while a second Hidden sends none. Returning false refuses every change the sheet
     * proposes.
     */
    fun onConfirmSheetValueChange(value: ModalBottomSheetValue): Boolean {
        if (value == ModalBottomSheetValue.Hidden && previousValue != ModalBottomSheetValue.Hidden) {
            resultReceiver.receiveResult(Result.Cancel)
        }
        previousValue = value
        return false
    }

    /**
     * The dialog is cleared before the answer is handled, so it closes whether the user confirmed
     * or declined.
     */
    fun onAlertDialogResult(type: AlertDialogType, confirmed: Boolean) {
        mutableAlertDialog.value = null
        when (type) {
            AlertDialogType.ACCOUNT_DELETION -> {
                reporter.log(MetricaEvents.AccountDeletionConfirmed(confirmed))
                if (!confirmed) {
                    return
                }

                id.value?.let { id ->
                    resultReceiver.receiveResult(Result.Delete(id))
                }
            }

            AlertDialogType.PIN_DELETION -> {
                if (!confirmed) {
                    return
                }

                val account = account.value
                if (account !is Account.Yandex) {
                    return
                }

                // Checked again because the account or the running job may have changed while the
                // dialog was open.
                if (dropPinJob != null || account.secret.pin == null) {
                    return
                }

                dropPin(account)
            }
        }
    }

    private fun dropPin(account: Account.Yandex) {
        if (dropPinJob != null || account.secret.pin == null) {
            return
        }
        // The coroutine is launched before store.accept so that it is already waiting for labels
        // when the intent is sent.
        dropPinJob = viewModelScope.launch {
            // Waits briefly for the store to report the updated account.
            val updatedAccount = withTimeoutOrNull(500.toDuration(DurationUnit.MILLISECONDS)) {
                // Takes the first PinUpdated label without matching its account id. If nothing
                // arrives within 500 ms, updatedAccount is null and no result is sent.
                store.labels.filterIsInstance<AccountLabels.PinUpdated>()
                    .first().account
            }
            // Success needs the reported account to have no PIN left, so a label that still
            // carries a PIN is ignored.
            if (updatedAccount != null && updatedAccount.secret.pin == null) {
                reporter.log(MetricaEvents.PinDropped)
                resultReceiver.receiveResult(Result.PinDropped(updatedAccount.id))
            }
            // Cleared in every outcome, including timeout, so the user can try again.
            dropPinJob = null
        }
        store.accept(AccountIntents.UpdatePin(account, null))
    }
}
