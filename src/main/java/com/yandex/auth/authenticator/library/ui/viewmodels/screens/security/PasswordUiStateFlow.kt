/*
 * Collecting this flow collects the source string flow through a PasswordUiStateCollector, so each
 * typed value becomes one UiState. Nothing runs until something collects it.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens.security

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PasswordUiStateFlow(
    private val flow: Flow<String>,
    private val model: IdentityVerificationAwareScreenViewModel,
) : Flow<IdentityVerificationAwareScreenViewModel.UiState> {

    override suspend fun collect(
        collector: FlowCollector<IdentityVerificationAwareScreenViewModel.UiState>
    ) {
        flow.collect(PasswordUiStateCollector(collector, model))
    }
}
