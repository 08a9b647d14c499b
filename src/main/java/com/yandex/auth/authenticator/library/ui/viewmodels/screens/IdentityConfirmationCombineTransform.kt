/*
 * Builds the identity confirmation UI state from five combined values and emits it through the
 * given collector, reading and writing state shared with the view model. It emits Initial once
 * login is complete. It emits Error with back navigation when the account is missing,
 * PinCollecting while a V1 Yandex PIN is only partly typed, and Running otherwise. Before Running,
 * it stores the shown account on the view model and the service message processor, and it saves
 * the PIN or a refusal.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens

import com.yandex.auth.authenticator.models.Account
import com.yandex.auth.authenticator.models.Pin
import com.yandex.auth.authenticator.models.findById
import com.yandex.auth.authenticator.models.otpAlgorithmType
import com.yandex.auth.authenticator.models.version
import com.yandex.auth.authenticator.ui.transformers.AccountHeaderUiItemTransformer

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class IdentityConfirmationCombineTransform(
    private val model: IdentityConfirmationScreenViewModel
) {

    // Combined values: accounts, header transformer, selected tab, entered pin, notice flag.
    suspend operator fun invoke(
        collector: FlowCollector<Any>,
        arrayAny: Array<Any>
    ) {
        // The array order must match the flows given to the combined flow. A wrong type at index 0
        // fails with IllegalStateException, and at index 1, 3 or 4 with ClassCastException. Index
        // 2 uses a safe cast, so a value that is not a Tab becomes null.
        val accounts = checkNotNull(arrayAny[0] as? List<Account>)
        val transformer = arrayAny[1] as AccountHeaderUiItemTransformer
        val selectedTab = arrayAny[2] as? IdentityConfirmationScreenViewModel.Tab
        val pin = arrayAny[3] as String
        val noticed = arrayAny[4] as Boolean

        // Checked first, so once login is done every later combination emits only Initial.
        if (model.loginOperationComplete) {
            collector.emit(IdentityConfirmationScreenViewModel.UiState.Initial)
            return
        }

        val account = model.id?.let {
            accounts.findById(it)
        }

        // A null model id and an id that is not in the list are handled the same way.
        if (account == null) {
            collector.emit(IdentityConfirmationScreenViewModel.UiState.Error(shouldGoBack = true))
            return
        }

        val headerItem = transformer.transform(account)
        val pinCode: Pin?
        when (account) {
            is Account.Yandex -> {
                // Set before the version check, so it happens even while the PIN is still being
                // collected.
                model.pushNotificationsManager.doNotShowNotificationForUid = account.uid

                when (account.version) {
                    Account.Yandex.Version.V1 -> {
                        val inputPinLength = pin.length
                        val isExpectedPinLengthEntered = inputPinLength == account.fixedPinLength
                        val isPinValid = account.secret.pin?.isValid() == true

                        // With fixedPinLength 4, typing "12" emits PinCollecting(2 of 4) and
                        // returns, while "1234" continues. With a valid stored PIN, the typed
                        // text, even a partial one, becomes pinCode, but below it replaces the
                        // account's PIN only if it is valid.
                        if (isPinValid || isExpectedPinLengthEntered) {
                            val inputPin = Pin(pin)
                            pinCode = inputPin
                            // This runs again on every later combination that reaches this point.
                            if (noticed) {
                                model.savePinOnce(account, inputPin)
                            } else {
                                model.savePreselectionRefusal(account)
                            }
                        } else {
                            // While digits are still being entered, this reports progress, with the
                            // notice flag as the save-pin choice.
                            collector.emit(
                                IdentityConfirmationScreenViewModel.UiState.PinCollecting(
                                    header = headerItem,
                                    currentLength = inputPinLength,
                                    maxLength = account.fixedPinLength,
                                    savePin = noticed,
                                )
                            )
                            return
                        }
                    }
                    // V2 accounts take no PIN input here, so the state carries no PIN.
                    Account.Yandex.Version.V2 -> {
                        pinCode = null
                    }
                    else -> {
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
            else -> {
                pinCode = null
            }
        }

        // Only a valid PIN on a Yandex account replaces the account's PIN; otherwise the account
        // from the list is used unchanged.
        val updatedAccount = if (account is Account.Yandex &&
            pinCode != null &&
            pinCode.isValid()) {
            account.withPin(pinCode)
        } else {
            account
        }
        // Both are written before any Running state is emitted, so they match the account being
        // shown.
        model.currentAccount = updatedAccount
        model.serviceMessageProcessor.currentAccount = updatedAccount

        // isNew is read by its current value and is not one of the combined flows, so a change to
        // it alone does not produce a new state.
        val platformNotice = model.isNew.value

        when (updatedAccount) {
            is Account.Regular -> {
                // Regular accounts never carry a PIN and get an empty panel that holds only their
                // OTP algorithm type.
                val running = IdentityConfirmationScreenViewModel.UiState.Running(
                    header = headerItem,
                    id = updatedAccount.id,
                    isNew = platformNotice,
                    pin = null,
                    actionPanel = IdentityConfirmationScreenViewModel.ActionPanel.Empty(passwordType = updatedAccount.otpAlgorithmType),
                    restricted = model.restrictedToOtpOnly
                )
                collector.emit(running)
            }
            is Account.Yandex -> {
                val actionPanel = model.getActionPanelForAccount(updatedAccount, selectedTab, platformNotice)
                if (actionPanel is IdentityConfirmationScreenViewModel.ActionPanel.TabSelectorPanel) {
                    // The update keeps an existing selection and fills only a null one with the
                    // panel's choice, recording that choice as previousTab.
                    model.mutableSelectedTab.update { currentTab ->
                        currentTab ?: actionPanel.selected.also {
                            model.previousTab = it
                        }
                    }
                }
                model.logPictureLoginEnabledStatus(updatedAccount)
                // Checked again after the calls above, so a login completed in the meantime yields
                // Initial rather than Running.
                if (model.loginOperationComplete) {
                    collector.emit(IdentityConfirmationScreenViewModel.UiState.Initial)
                } else {
                    collector.emit(
                        IdentityConfirmationScreenViewModel.UiState.Running(
                            header = headerItem,
                            id = updatedAccount.id,
                            isNew = platformNotice,
                            pin = pinCode,
                            actionPanel = actionPanel,
                            restricted = model.restrictedToOtpOnly
                        )
                    )
                }
            }
            else -> {
                throw NoWhenBranchMatchedException()
            }
        }
    }
}
