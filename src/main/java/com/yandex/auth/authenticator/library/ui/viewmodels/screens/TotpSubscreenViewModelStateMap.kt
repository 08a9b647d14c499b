/*
 * Adapts a stream of generated passwords into UI states for the view model. For each password,
 * collect first hands it to the model through setPassword. It then emits Initial in restricted
 * mode, or a Password state built from the password paired with the account.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens

import com.yandex.auth.authenticator.models.Account
import com.yandex.auth.authenticator.otp.TimeBasedPassword
import com.yandex.auth.authenticator.ui.transformers.TimeBasedPasswordUiItemTransformer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TotpSubscreenViewModelStateMap(
    private val flow: Flow<TimeBasedPassword>,
    private val model: TotpSubscreenViewModel,
    private val account: Account
) : Flow<TotpSubscreenViewModel.UiState> {
    override suspend fun collect(collector: FlowCollector<TotpSubscreenViewModel.UiState>) {
        flow.collect { password ->
            model.setPassword(password)
            // Restricted mode keeps the code off the screen
            val state = when (model.restricted) {
                true -> TotpSubscreenViewModel.UiState.Initial
                false -> TotpSubscreenViewModel.UiState.Password(
                    password = TimeBasedPasswordUiItemTransformer.transform(password to account),
                    isNew = model.isNew
                )
            }
            // Emitting inside the collect lambda keeps the states in the same order as the
            // passwords that produced them.
            collector.emit(state)
        }
    }
}
